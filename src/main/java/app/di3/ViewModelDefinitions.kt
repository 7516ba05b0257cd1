package app.di3

import app.brokerage.BrokerageEntryViewModel
import app.brokerage.BrokerageViewModel
import app.search.SearchViewModel
import de.oblefen.net.data.depots.DepotViewModel
import de.oblefen.net.data.task.*
import home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import zentera.ZenteRaViewModel

/** The use cases and view models the screens take from Koin (by viewModel()) that the app module does not define, the search screen's banner integrations by name and the partner login's cipher; constructor arguments come from Koin by type. */
val viewModelDefinitions = module {
    viewModelOf(::BrokerageEntryViewModel)
    viewModelOf(::BrokerageViewModel)
    viewModelOf(::DepotViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::SearchViewModel)
    viewModelOf(::ZenteRaViewModel)
    single { crypto.AesCrypto() }
    factory<banner.ArbitrageDrawerController>(named("SEARCH_INTEGRATION")) { banner.SearchBannerPresenter(get()) }
    factory<banner.ArbitrageDrawerController>(named("SEARCH_INTEGRATION_HSBC")) { banner.PartnerBannerPresenter(get(), get(), get()) }
    factoryOf(::GetAnalysisDetailUseCase)
    factoryOf(::GetAnalysisOverviewUseCase)
    factoryOf(::GetBondDetailUseCase)
    factoryOf(::GetBondOverviewUseCase)
    factoryOf(::GetCFBasedDetailUseCase)
    factoryOf(::GetCommodityDetailUseCase)
    factoryOf(::GetCommodityOverviewUseCase)
    factoryOf(::GetCryptoOverviewUseCase)
    factoryOf(::GetDalbeRaUseCase)
    factoryOf(::GetDepotUseCase)
    factoryOf(::GetDerivativeDetailUseCase)
    factoryOf(::GetEtcDetailUseCase)
    factoryOf(::GetEtcOverviewUseCase)
    factoryOf(::GetEtfDetailUseCase)
    factoryOf(::GetEtfOverviewUseCase)
    factoryOf(::GetExchangeRateDetailUseCase)
    factoryOf(::GetExchangeRateOverviewUseCase)
    factoryOf(::GetFundDetailUseCase)
    factoryOf(::GetFundOverviewUseCase)
    factoryOf(::GetHomeUseCase)
    factoryOf(::GetHsbcIntegrationUseCase)
    factoryOf(::GetIndexDetailUseCase)
    factoryOf(::GetInterestRateDetailUseCase)
    factoryOf(::GetInterestRateOverviewUseCase)
    factoryOf(::GetMarketOverviewUseCase)
    factoryOf(::GetMelroLorUseCase)
    factoryOf(::GetNewsOverviewUseCase)
    factoryOf(::GetSearchResultsUseCase)
    factoryOf(::GetShareDetailUseCase)
    factoryOf(::GetTalraLioUseCase)
    factoryOf(::GetUbsIntegrationUseCase)
}
