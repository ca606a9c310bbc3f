// Stand-in for the app's base activity library: an activity that shows fragments by tag.
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {

    fun navigateFragment(tag: String, create: () -> Fragment) {
        val shown = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()
        (if (shown == null) transaction.add(android.R.id.content, create(), tag) else transaction.show(shown)).commit()
    }
}
