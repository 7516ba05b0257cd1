// Stand-in for the (renamed, not served) ad SDK's Dagger module; it provides nothing of its own.
package sdkconfig

class SdkModule
