// The push-alert manager (bound by ServiceDefinitions(24)) under the name BaseMainActivity injects as pushAlertManager.
package managers

typealias NotificationPermissionHelper = app.actions.PushAlertManager
