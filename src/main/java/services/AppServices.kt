package services

/**
 * The name ServiceLambda (kind 9) gives the SDK's app-open ad manager, built for the application.
 */
typealias AppServices = app.ads.AppOpenManager
