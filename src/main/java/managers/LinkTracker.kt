// The tracking-pixel sender (app.actions.ClickTracker, ServiceDefinitions(20)) under the name BaseMainActivity injects.
package managers

typealias LinkTracker = app.actions.ClickTracker
