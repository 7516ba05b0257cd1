// Stand-in for the Firebase KTX entry object (not served here); extensions hang the products on it.
package com.google.firebase.ktx

object Firebase
