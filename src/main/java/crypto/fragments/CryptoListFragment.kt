package crypto.fragments

/** One tab of the crypto screen: the crypto currencies quoted in the currency named by qualified. */
class CryptoListFragment : BaseSearchFragment() {
    override fun loadData(forceLoad: Boolean) {
        viewModel.loadInstrumentGroups(qualified, forceLoad)
    }

    override fun tag() = "CryptoListFragment"

    override var assetName: String = tag()
}
