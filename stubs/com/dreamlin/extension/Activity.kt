// Stand-in for the app's extension library: starts an activity with a bundle as its extras.
package com.dreamlin.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.openActivity(cls: Class<out Activity>, bundle: Bundle) {
    startActivity(Intent(this, cls).putExtras(bundle))
}
