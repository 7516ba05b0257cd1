/*
 * Builds a request body that sends an authorization code and PKCE verifier. The provider id,
 * redirect URI and remote address have defaults that callers may overwrite, since those fields are
 * mutable.
 */
package de.oblefen.net.data.model.userApi

import com.google.gson.annotations.SerializedName

class LoginIdpWithPkceRequest(
    @SerializedName("AuthorizationCode")
    val authorizationCode: String,
    @SerializedName("Verifier")
    val verifier: String,
    @SerializedName("IdentityProviderId")
    var identityProviderId: Int = 2,
    @SerializedName("RedirectUri")
    var redirectUri: String = "finnet://sso",
    @SerializedName("RemoteAdress")
    var remoteAdress: String = ""
)
