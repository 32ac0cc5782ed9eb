package requests

import android.content.Context

/*
 * What each start-up call asks its server for; the app is named by its package.
 */

fun initInfoPath(context: Context): String = "init/" + context.packageName

fun adsPath(context: Context): String = "ads/" + context.packageName

fun topAppsPath(context: Context): String = "topapps/" + context.packageName

fun trackingPath(context: Context): String = "tracking/" + context.packageName
