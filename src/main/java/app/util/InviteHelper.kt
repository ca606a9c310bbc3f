/*
 * Opens the invite fragment on an activity, but only when the activity is still alive.
 */
package app.util

import com.dreamlin.base.ui.NoBindActivity
import com.whyd.hccsf.business.invite.InviteMoneyFragment

object InviteHelper {

    fun showInviteFragment(activity: NoBindActivity?){
        // "?.isDestroyed != false" is true for a null or destroyed activity.
        if (activity?.isDestroyed != false || activity.isFinishing) {
            return
        }
        activity.navigateFragment(
            InviteMoneyFragment::class.java.name
        ) { InviteMoneyFragment() }
    }
}
