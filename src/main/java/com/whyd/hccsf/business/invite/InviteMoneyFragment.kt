/*
 * Declares an empty framework Fragment with no views or behavior.
 */
package com.whyd.hccsf.business.invite

import android.app.Fragment

class InviteMoneyFragment : Fragment()
