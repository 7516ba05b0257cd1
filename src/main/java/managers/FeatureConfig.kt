// The config module's config.FeatureConfig under the name BaseMainActivity injects.
package managers

typealias FeatureConfig = config.FeatureConfig
