/*
 * Lets an Activity put its soft keyboard away through CoroutineLauncher.
 */
package utils

import android.app.Activity
import widgets.CoroutineLauncher

fun Activity.hideKeyboard() = CoroutineLauncher.hideKeyboard(this)
