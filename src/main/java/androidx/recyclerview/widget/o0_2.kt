// RecyclerView's row holder under the short name the adapters use.
package androidx.recyclerview.widget

typealias o0_2 = RecyclerView.ViewHolder
