// The config module's settings.AppSettings under the name BaseMainActivity injects.
package managers

typealias AppSettings = settings.AppSettings
