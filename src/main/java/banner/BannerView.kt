package banner

/** An ad banner view as the banner SDK's listeners receive it. */
interface BannerView
