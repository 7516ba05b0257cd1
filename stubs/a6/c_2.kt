// Stand-in for the Open Measurement SDK's (OMID, not served) native bridge publisher under its R8 name.
package a6

class c_2 : a_2()
