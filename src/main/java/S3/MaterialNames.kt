// Material's classes under the short names the code uses.
package S3

typealias l_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment
