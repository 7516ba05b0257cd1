// Stand-in for the Open Measurement SDK's (OMID, not served) Partner: the integration partner a web
// ad session is made for (the MGID widget registers as "mgid", "1.4.12"); kind is the merged
// class's selector the code passes. Nothing is measured.
package app.analytics

class OmidPartner(val kind: Int)
