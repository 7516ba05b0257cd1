/*
 * Fetches an HTML fragment for the address in a fragment's arguments, wraps it in a full page with
 * a light or dark stylesheet and a small script, and shows it in the fragment's WebView. Control
 * runs straight through one suspend function. It reads the argument, suspends on the use case,
 * picks the stylesheet from the current theme and assembles the page. It then launches a
 * main-thread coroutine that waits, loads the page and registers a JavaScript bridge. The fragment
 * supplies the arguments, use case, theme checker and view binding, and it is set as the bridge's
 * listener. The script and the bridge meet through the shared name InterfaceFunctions.
 */
package app.webview

import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suspend extension on CoroutineScope. Only the fetch suspends the caller; the page load runs in a
 * child coroutine launched in the receiver scope. So the function returns before anything is
 * shown, and the receiver's lifetime, not the caller's, decides whether the load still happens.
 * Every early exit is silent: a missing argument or a non-success result returns Unit with the
 * WebView untouched and no bridge registered. Any error display or retry therefore has to come
 * from the caller. Calling it twice starts two independent delayed loads, and whichever runs last
 * leaves its page showing.
 */
suspend fun CoroutineScope.loadHtmlContent(fragment: HsbcIntegrationWebViewFragment) {
    // Reads the address from the fragment's arguments under the key "url". A null arguments
    // bundle, an absent key and a null value all reach the Elvis return, so nothing is fetched and
    // the function ends with no visible effect and no error. The key has to match the one used
    // wherever this fragment's arguments bundle is filled; a mismatch looks exactly like a missing
    // argument. The value is passed on to the use case without any check or trimming.
    val url = fragment.arguments?.getString("url") ?: return
    // Suspends in the calling coroutine until the use case returns. The thread it runs on is
    // whatever the use case switches to, or else the caller's context. Only the Success case of
    // Result is used below; every other case falls past the if and ends the function without a
    // page, message or log. Exceptions thrown by this call are not caught here and propagate to
    // whoever called loadHtmlContent, and in that case the main-thread coroutine is never
    // launched.
    val result = fragment.hsbcIntegrationUseCase.getHsbcIntegrationResult(url)

    // The is-check smart-casts result to the success type, and that cast is what lets the page
    // template read result.data. It holds because result is a local val that nothing else can
    // change between the check and the use. This is the only branch that builds or shows a page. A
    // non-success result therefore leaves whatever the WebView already displayed untouched,
    // including an earlier page and its bridge.
    if (result is Result.Success) {
        // Chooses the stylesheet once, from the theme at the moment the result arrives; a later
        // theme switch does not restyle the page until this function runs again. Both raw strings
        // style the same selectors and differ mainly in colours. The dark one sets a black body
        // with white text; the light one sets no body background and uses other accent colours. A
        // rule added to one string usually needs its counterpart in the other. In these raw
        // strings, a dollar sign followed by a name or brace is read as a Kotlin template.
        val css = if (fragment.themeChecker.isDarkMode()) {
            """
                body
                {
                    margin: 0px;
                    padding: 10px 0px 0px 0px;
                    font-family: Arial;
                    background: #000;
                    color: #FFF;
                }
                
                .divList, .divList2, .divList3, .divList4
                {
                    clear:both;
                    overflow:hidden;
                }
                
                .divList .row
                {
                    width:100%;
                    min-height:39px;
                    padding: 5px 0px 5px 0px;
                    background: #000;
                    border-color:#666;
                    border-bottom:2px solid #666;
                    clear:both;
                    float:left;
                }
                
                .divList .rowHeader, .divList4 .rowHeader
                {
                    width:100%;
                    min-height:39px;
                    padding: 5px 0px 5px 0px;
                    background: #222;
                    -webkit-backface-visibility: hidden;
                    border-color:#666;
                    border-bottom:1px;
                    clear:both;
                    float:left;
                    color:#007AFF!important;
                }
                
                .blackRowHeader, .blackRowHeader .name
                {
                    background: #333 !important;
                    color: #ffffff !important;
                    max-height:26px !important;
                }
                
                .blackRowHeader
                {
                    min-height: 0!important;
                    padding: 5px 0 5px 0!important;
                }
                
                .blackRowHeader .name
                {
                    line-height:normal!important;
                    padding:0 0 0 3%!important;
                    margin:0!important;
                    font-size:14px!important;
                    font-weight:normal!important;
                }
                
                .blackRowHeaderInfo, .blackRowHeaderInfo .name
                {
                    background:none !important;
                    color: #ffffff !important;
                    max-height:60px;
                    font-size:10px !important;
                }
                
                .blackRowHeader .name
                {
                    margin-top:15px;
                }
                
                .divList .rowActionOption
                {
                    min-height:20px!important;
                    margin-bottom:2px;
                    text-indent:4px;
                    padding-right:2%;
                }
                
                .divList .group, .divList2 .group, .divList3 .group, .divList4 .group, .divNewsContent .group
                {
                    background: -webkit-gradient(linear, left top, left bottom, color-stop(0%,#1661a2), color-stop(99%,#1661a2));
                    -webkit-backface-visibility: hidden;
                    min-height:20px;
                    max-height:20px;
                    line-height: 20px;
                    color:#fff;
                    background: #000;
                    font-size:small;
                    font-weight:bold;
                    clear:both;
                    float:left;
                    padding-left:3%;
                    width:97%;
                }
                
                .group .label
                {
                    width:80%;
                    float:left;
                }
                
                .group .time
                {
                    width:20%;
                    float:right;
                }
                
                .divList .row .name
                {
                    color: #007AFF;
                    font-size:medium;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    width:40%;
                    padding-top:5px;
                    line-height:19px;
                }
                
                .divList .rowHeader .name
                {
                    color:#007AFF!important;
                    font-size:small!important;
                    line-height:normal!important;
                }
                
                .divList .row .name span
                {
                    font-size:x-small!important;
                }
                
                .divList .row .name.wide
                {
                    width:70% !important;
                }
                
                .divList .row .name.middleWide
                {
                    width:60% !important;
                }
                
                .divList .row .value.middleWide
                {
                    width:45% !important;
                }
                
                .divList .row .name.fullWide
                {
                    width:90% !important;
                }
                
                .divList3 .row .name.fullWide, .divList4 .row .name.fullWide
                {
                    width:95% !important;
                }
                
                .divList .row .simplename
                {
                    color: #007AFF;
                    font-size:medium;
                    font-weight:bold;
                }
                
                .divList .row .value
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:medium;
                    width:25%;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
                
                .divList .rowHeader .value
                {
                    font-size:small;
                }
                
                .divList .row .valueSmall
                {
                    min-width:15% !important;
                }
                
                .divList .row .value span
                {
                    line-height:normal;
                    font-size:x-small;
                    color:#858484;
                    white-space:nowrap;
                }
                
                .divList .rowHeader .value span
                {
                    color:#007AFF!important;
                }
                
                .divList .expand, .divList3 .expand, .divList4 .expand
                {
                    text-align:center;
                    vertical-align:middle;
                }
                
                .loading
                {
                    background-image: url('../../..//*µiPhoneImagesPathµ*/ajax-loader.gif');
                    background-repeat:no-repeat;
                    background-position:90px;
                    text-indent:20px;
                    height:32px;
                    padding-top:10px;
                    color:#007AFF;
                    font-size:medium;
                    font-weight:bold;
                }
                
                .divList .last
                {
                    border-bottom: 1px solid #666;
                    border-bottom-left-radius: 4px 4px;
                    border-bottom-right-radius: 4px 4px;
                }
                
                .divList .expand .name, .divList3 .expand .name, .divList4 .expand .name
                {
                    margin-top:10px;
                }
                
                .divList .rowHeader .cp
                {
                    font-size:small!important;
                }
                
                .divList .row .cp
                {
                    font-size:medium;
                    width:25% !important;
                }
                
                .divList .row .text, .divList2 .row .text, .divList .row .datetime, .divList2 .row .datetime
                {
                    color: #007AFF;
                }
                
                .divList .row .middleValue
                {
                    width:45%;
                }
                
                .divList2 .row, .divList4 .row
                {
                    width:100%;
                    min-height:16px;
                    border-color:#666;
                    border-bottom:1px;
                    background: -webkit-gradient(linear, left top, left bottom, color-stop(59%,#FAFAFA), color-stop(99%,#EBEBEB));
                    -webkit-backface-visibility: hidden;
                    line-height: 16px;
                    clear:both;
                    float:left;
                    padding-top:5px;
                    padding-bottom:5px;
                }
                
                .divList2 .row .name
                {
                    padding-left:3%;
                    color: #000;
                    font-size:small;
                    overflow:hidden;
                    float:left;
                    width:45%;
                }
                
                .divList2 .row .nameSmall, .divList4 .row .nameSmall, .divList4 .row .nameSmallBold
                {
                    padding-left:3%;
                    color: #000;
                    font-size:small;
                    overflow:hidden;
                    float:left;
                    width:20%;
                }
                
                .divList2 .row .name.wide
                {
                    width:70% !important;
                }
                
                .divList2 .row .value
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:45%;
                    text-align:right;
                }
                
                .divList4 .row .value, .divList4 .row .valueBold
                {
                    text-align:right;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:20%;
                    text-align:right;
                }
                
                .divList4 .row .value.middleWide, .divList4 .row .valueBold.middleWide
                {
                    width:45% !important;
                }
                
                .divList4 .row .value.tal, .divList4 .row .valueBold.tal
                {
                    text-align:left !important;
                }
                
                .divList4 .row .nameSmallBold, .divList4 .row .valueBold
                {
                    font-weight:bold;
                }
                .divList4 .row .name.smallFont
                {
                    font-size:small;
                }
                
                .divList2 .row .valueSmall
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:20%;
                    text-align:right;
                }
                
                .divList2 .row .value span
                {
                    width:45%;
                    font-size:x-small;
                    color:#858484;
                    white-space:nowrap;
                }
                
                .pr20
                {
                    padding-right:5%;
                }
                
                .arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                }
                
                .vontobel_banner_app
                {
                    background: url('#BannerTagImageUrl#') no-repeat;
                    background-size: 45px, 45px, contain;
                    background-position-x: 10px;
                    height: 45px;
                    width:320px;
                    margin-bottom: 5px;
                    margin-top: 5px;
                }
                
                .jpmorgan_banner
                {
                    background: url('#BannerTagImageUrl#') no-repeat;
                    background-size: 75px, 45px, contain;
                    background-position-x: 10px;
                    height: 45px;
                    width: 100%;
                    margin-bottom:5px;
                    margin-top:5px;
                }
                
                .jpmorgan_banner .banner_text
                {
                    width:67%;
                    padding-left:26%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: white;
                }
                
                .jpmorgan_banner .banner_text_nolink
                {
                    width:67%;
                    padding-left:26%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: white;
                }
                
                .vontobel_banner_app a .banner_text
                {
                    width:68%;
                    padding-left:25%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: white;
                }
                
                .vontobel_banner_app a .banner_text_nolink
                {
                    width:68%;
                    padding-left:22%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: white;
                }
                
                .banner_text_nolink
                {
                    width:80% !important;
                }
                
                .vontobel_banner_app .arrow
                {
                    background: url('https://images.example/images/mobile/arr_banner.gif') no-repeat right center;
                    background-size: 19px 14px;
                    padding-right: 5%;
                }
                
                .advertisement
                {
                    text-align:right;
                    font-size:8px;
                    width:97%;
                }
                
                .issuer_select
                {
                    width:94%;
                    margin-left:3%;
                }
                
                p.disclaimer
                {
                    font-size:13px;
                    padding-left:5px;
                    padding-right:5px;
                    margin-top:5px;
                    margin-bottom:5px;
                }
                
                .divList .row .jp_morgan_name
                {
                    color: #007AFF;
                    font-size:small;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    padding-top:5px;
                    line-height:19px;
                    text-align:left;
                }
                
                .divList .rowHeader .jp_morgan_name
                {
                    color:#007AFF!important;
                    font-size:small!important;
                    line-height:normal!important;
                    text-align:left;
                }
                
                .divList .row .jp_morgan_value
                {
                    text-align:center;
                    font-weight:bold;
                    font-size:small;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
                
                .divList .rowHeader .jp_morgan_value
                {
                    font-size:small;
                }
                
                .value_width30 {
                
                    width:30%;
                }
                
                .value_width15 {
                
                    width:15%;
                }
                
                .value_width25 {
                
                    width:25%;
                }
                
                .jp_morgan_arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                    padding-right: 5%;
                }
                
                .hsbc_title {
                
                    padding-left:5px;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: white;
                }
                
                .hsbc_arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                }
                
                .divList .row .hsbc_name
                {
                    color: #007AFF;
                    font-size:small;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    padding-top:5px;
                    line-height:19px;
                    text-align:left;
                }
                
                .divList .rowHeader .hsbc_name
                {
                    color:#007AFF!important;
                    font-size:small!important;
                    line-height:normal!important;
                    text-align:left;
                }
                
                .divList .row .hsbc_value
                {
                    text-align:center;
                    font-weight:bold;
                    font-size:small;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
                
                .divList .rowHeader .hsbc_value
                {
                    font-size:small;
                }
                
                .hsbc_hinttext
                {
                    padding-left:5px;
                    padding-right:5px;
                    font-weight:normal;
                    font-style:normal;
                    font-size:12px;
                    color: white;
                    text-align: center;
                }
            """
        } else {
            """
                body
                {
                    margin: 0px;
                    padding: 10px 0px 0px 0px;
                    font-family: Arial;
                }
        
                    .divList, .divList2, .divList3, .divList4
                {
                    clear:both;
                    overflow:hidden;
                }
        
                    .divList .row
                {
                    width:100%;
                    min-height:39px;
                    padding: 5px 0px 5px 0px;
                    background: #ffffff;
                    border-color:#DDDDDD;
                    border-bottom:2px solid #EFEFEF;
                    clear:both;
                    float:left;
                }
        
                    .divList .rowHeader, .divList4 .rowHeader
                {
                    width:100%;
                    min-height:39px;
                    padding: 5px 0px 5px 0px;
                    background: #E3E3E3;
                    -webkit-backface-visibility: hidden;
                    border-color:#DDDDDD;
                    border-bottom:1px;
                    clear:both;
                    float:left;
                    color:#0B5697!important;
                }
        
                    .blackRowHeader, .blackRowHeader .name
                {
                    background: #4A4A4A !important;
                    color: #ffffff !important;
                    max-height:26px !important;
                }
        
                    .blackRowHeader
                {
                    min-height: 0!important;
                    padding: 5px 0 5px 0!important;
                }
        
                    .blackRowHeader .name
                {
                    line-height:normal!important;
                    padding:0 0 0 3%!important;
                    margin:0!important;
                    font-size:14px!important;
                    font-weight:normal!important;
                }
        
                    .blackRowHeaderInfo, .blackRowHeaderInfo .name
                {
                    background:none !important;
                    color: #000000 !important;
                    max-height:60px;
                    font-size:10px !important;
                }
        
                    .blackRowHeader .name
                {
                    margin-top:15px;
                }
        
                    .divList .rowActionOption
                {
                    min-height:20px!important;
                    margin-bottom:2px;
                    text-indent:4px;
                    padding-right:2%;
                }
        
                    .divList .group, .divList2 .group, .divList3 .group, .divList4 .group, .divNewsContent .group
                {
                    background: -webkit-gradient(linear, left top, left bottom, color-stop(0%,#1661a2), color-stop(99%,#1661a2));
                    -webkit-backface-visibility: hidden;
                    min-height:20px;
                    max-height:20px;
                    line-height: 20px;
                    color:#fff;
                    font-size:small;
                    font-weight:bold;
                    clear:both;
                    float:left;
                    padding-left:3%;
                    width:97%;
                }
        
                    .group .label
                {
                    width:80%;
                    float:left;
                }
        
                    .group .time
                {
                    width:20%;
                    float:right;
                }
        
                    .divList .row .name
                {
                    color: #0B5697;
                    font-size:medium;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    width:40%;
                    padding-top:5px;
                    line-height:19px;
                }
        
                    .divList .rowHeader .name
                {
                    color:#0B5697!important;
                    font-size:small!important;
                    line-height:normal!important;
                }
        
                    .divList .row .name span
                    {
                        font-size:x-small!important;
                    }
        
                        .divList .row .name.wide
                {
                    width:70% !important;
                }
        
                    .divList .row .name.middleWide
                {
                    width:60% !important;
                }
        
                    .divList .row .value.middleWide
                {
                    width:45% !important;
                }
        
                    .divList .row .name.fullWide
                {
                    width:90% !important;
                }
        
                    .divList3 .row .name.fullWide, .divList4 .row .name.fullWide
                {
                    width:95% !important;
                }
        
                    .divList .row .simplename
                {
                    color: #0B5697;
                    font-size:medium;
                    font-weight:bold;
                }
        
                    .divList .row .value
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:medium;
                    width:25%;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
        
                    .divList .rowHeader .value
                {
                    font-size:small;
                }
        
                    .divList .row .valueSmall
                {
                    min-width:15% !important;
                }
        
                    .divList .row .value span
                    {
                        line-height:normal;
                        font-size:x-small;
                        color:#858484;
                        white-space:nowrap;
                    }
        
                        .divList .rowHeader .value span
                    {
                        color:#0B5697!important;
                    }
        
                        .divList .expand, .divList3 .expand, .divList4 .expand
                {
                    text-align:center;
                    vertical-align:middle;
                }
        
                    .loading
                {
                    background-image: url('../../..//*µiPhoneImagesPathµ*/ajax-loader.gif');
                    background-repeat:no-repeat;
                    background-position:90px;
                    text-indent:20px;
                    height:32px;
                    padding-top:10px;
                    color:#0B5697;
                    font-size:medium;
                    font-weight:bold;
                }
        
                    .divList .last
                {
                    border-bottom: 1px solid #d2d2d2;
                    border-bottom-left-radius: 4px 4px;
                    border-bottom-right-radius: 4px 4px;
                }
        
                    .divList .expand .name, .divList3 .expand .name, .divList4 .expand .name
                {
                    margin-top:10px;
                }
        
                    .divList .rowHeader .cp
                {
                    font-size:small!important;
                }
        
                    .divList .row .cp
                {
                    font-size:medium;
                    width:25% !important;
                }
        
                    .divList .row .text, .divList2 .row .text, .divList .row .datetime, .divList2 .row .datetime
                {
                    color: #0B5697;
                }
        
                    .divList .row .middleValue
                {
                    width:45%;
                }
        
                    .divList2 .row, .divList4 .row
                {
                    width:100%;
                    min-height:16px;
                    border-color:#DDDDDD;
                    border-bottom:1px;
                    background: -webkit-gradient(linear, left top, left bottom, color-stop(59%,#FAFAFA), color-stop(99%,#EBEBEB));
                    -webkit-backface-visibility: hidden;
                    line-height: 16px;
                    clear:both;
                    float:left;
                    padding-top:5px;
                    padding-bottom:5px;
                }
        
                    .divList2 .row .name
                {
                    padding-left:3%;
                    color: #000;
                    font-size:small;
                    overflow:hidden;
                    float:left;
                    width:45%;
                }
        
                    .divList2 .row .nameSmall, .divList4 .row .nameSmall, .divList4 .row .nameSmallBold
                {
                    padding-left:3%;
                    color: #000;
                    font-size:small;
                    overflow:hidden;
                    float:left;
                    width:20%;
                }
        
                    .divList2 .row .name.wide
                {
                    width:70% !important;
                }
        
                    .divList2 .row .value
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:45%;
                    text-align:right;
                }
        
                    .divList4 .row .value, .divList4 .row .valueBold
                {
                    text-align:right;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:20%;
                    text-align:right;
                }
        
                    .divList4 .row .value.middleWide, .divList4 .row .valueBold.middleWide
                {
                    width:45% !important;
                }
        
                    .divList4 .row .value.tal, .divList4 .row .valueBold.tal
                {
                    text-align:left !important;
                }
        
                    .divList4 .row .nameSmallBold, .divList4 .row .valueBold
                {
                    font-weight:bold;
                }
                    .divList4 .row .name.smallFont
                {
                    font-size:small;
                }
        
                    .divList2 .row .valueSmall
                {
                    text-align:right;
                    font-weight:bold;
                    font-size:small;
                    padding-right:3%;
                    float:left;
                    width:20%;
                    text-align:right;
                }
        
                    .divList2 .row .value span
                    {
                        width:45%;
                        font-size:x-small;
                        color:#858484;
                        white-space:nowrap;
                    }
        
                        .pr20
                {
                    padding-right:5%;
                }
        
                    .arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                }
        
                    .vontobel_banner_app
                {
                    background: url('#BannerTagImageUrl#') no-repeat;
                    background-size: 45px, 45px, contain;
                    background-position-x: 10px;
                    height: 45px;
                    width:320px;
                    margin-bottom: 5px;
                    margin-top: 5px;
                }
        
                    .jpmorgan_banner
                {
                    background: url('#BannerTagImageUrl#') no-repeat;
                    background-size: 75px, 45px, contain;
                    background-position-x: 10px;
                    height: 45px;
                    width: 100%;
                    margin-bottom:5px;
                    margin-top:5px;
                }
        
                    .jpmorgan_banner .banner_text
                {
                    width:67%;
                    padding-left:26%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: black;
                }
        
                    .jpmorgan_banner .banner_text_nolink
                {
                    width:67%;
                    padding-left:26%;
                    font-weight:bold;
                    float:left;
                    font-size:13px;
                    color: black;
                }
        
                    .vontobel_banner_app a .banner_text
                    {
                        width:68%;
                        padding-left:25%;
                        font-weight:bold;
                        float:left;
                        font-size:13px;
                        color: black;
                    }
        
                        .vontobel_banner_app a .banner_text_nolink
                    {
                        width:68%;
                        padding-left:22%;
                        font-weight:bold;
                        float:left;
                        font-size:13px;
                        color: black;
                    }
        
                        .banner_text_nolink
                {
                    width:80% !important;
                }
        
                    .vontobel_banner_app .arrow
                {
                    background: url('https://images.example/images/mobile/arr_banner.gif') no-repeat right center;
                    background-size: 19px 14px;
                    padding-right:5%;
                }
        
                    .advertisement
                {
                    text-align:right;
                    font-size:8px;
                    width:97%;
                }
        
                    .issuer_select
                {
                    width:94%;
                    margin-left:3%;
                }
        
                p.disclaimer
                {
                    font-size:13px;
                    padding-left:5px;
                    padding-right:5px;
                    margin-top:5px;
                    margin-bottom:5px;
                }
        
                    .divList .row .jp_morgan_name
                {
                    color: #0B5697;
                    font-size:small;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    padding-top:5px;
                    line-height:19px;
                    text-align:left;
                }
        
                    .divList .rowHeader .jp_morgan_name
                {
                    color:#0B5697!important;
                    font-size:small!important;
                    line-height:normal!important;
                    text-align:left;
                }
        
                    .divList .row .jp_morgan_value
                {
                    text-align:center;
                    font-weight:bold;
                    font-size:small;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
        
                    .divList .rowHeader .jp_morgan_value
                {
                    font-size:small;
                }
        
                    .value_width30 {
        
                        width:30%;
                    }
        
                    .value_width15 {
        
                        width:15%;
                    }
        
                    .value_width25 {
        
                        width:25%;
                    }
        
                    .jp_morgan_arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                    padding-right: 5%;
                }
        
                    .hsbc_title {
        
                        padding-left:5px;
                        font-weight:bold;
                        float:left;
                        font-size:13px;
                        color: black;
                    }
        
                    .hsbc_arrow
                {
                    background: url('https://images.example/images/mobile/arr.gif') no-repeat right center;
                    background-size: 19px 14px;
                }
        
                    .divList .row .hsbc_name
                {
                    color: #0B5697;
                    font-size:small;
                    font-weight:bold;
                    padding-left:3%;
                    overflow:hidden;
                    float:left;
                    padding-top:5px;
                    line-height:19px;
                    text-align:left;
                }
        
                    .divList .rowHeader .hsbc_name
                {
                    color:#0B5697!important;
                    font-size:small!important;
                    line-height:normal!important;
                    text-align:left;
                }
        
                    .divList .row .hsbc_value
                {
                    text-align:center;
                    font-weight:bold;
                    font-size:small;
                    float:left;
                    min-height:inherit;
                    line-height:15px;
                    padding-top:5px;
                }
        
                    .divList .rowHeader .hsbc_value
                {
                    font-size:small;
                }
        
                    .hsbc_hinttext
                {
                    padding-left:5px;
                    padding-right:5px;
                    font-weight:normal;
                    font-style:normal;
                    font-size:12px;
                    color: black;
                    text-align: center;
                }
            """
        }

        // Assembles the full page. The CSS goes into a style element in the head, and result.data
        // is interpolated into the body as returned, so it is rendered as markup, not text, and
        // its toString output is used. The script comes after the closing html tag, where HTML
        // parsing still runs it. It defines a global m whose nt function takes seven parameters
        // but passes only the first three to InterfaceFunctions.clickOnRow, so p4 to p7 never
        // reach native code. InterfaceFunctions is looked up only when nt runs, so the script
        // parses even before the bridge is registered.
        val data = "<html><head><style>$css</style></head><body>${result.data}</body></html>" +
                "<script type=\"text/javascript\">\n" +
                "                        var m = {\n" +
                "                            nt: function (p1, p2, p3, p4, p5, p6, p7) {\n" +
                "                              InterfaceFunctions.clickOnRow(p1, p2, p3);\n" +
                "                            }\n" +
                "                        };\n" +
                "                    </script>"

        // WebView calls must be made on the main thread, so the load and the bridge registration
        // run in a coroutine on Dispatchers.Main. It is launched in the receiver scope and not
        // joined, so loadHtmlContent has already returned by the time the page appears. Cancelling
        // that scope before the block finishes drops the rest of it. The block captures the local
        // vals css and data, so the page it loads is the one built from this result, even if
        // another call starts meanwhile.
        launch(Dispatchers.Main) {
            // Waits a fixed 1500 milliseconds before touching the WebView, on top of however long
            // the fetch took. delay is cancellable: if the receiver scope is cancelled during this
            // pause, the coroutine ends here, and neither the page load nor the bridge
            // registration below happens. Changing this value changes how long after the fetch the
            // fragment's binding is first read.
            delay(1500)

            // Precondition: the fragment's binding must be non-null when the pause ends, because
            // the !! throws a NullPointerException on the main thread otherwise. The page is
            // handed over as an in-memory string with the mime type text/html and UTF-8 encoding,
            // so the page itself needs no network request. The WebView still requests any images
            // the CSS or the returned markup point to by address. Each call replaces the whole
            // document, so state from an earlier page, including its m object, is gone once this
            // one loads.
            fragment.binding!!.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")

            // A fresh bridge object is created on every successful load. This code keeps no field
            // or variable pointing to it after the block ends, so the WebView's registration holds
            // the only reference made here. Objects from earlier calls are neither reused nor
            // updated, and nothing here removes their registration.
            val hsbcJsInterface = HsbcJsInterface()
            // The fragment is set as this bridge's listener, which compiles only because the
            // fragment is of the type that property declares. Whatever the bridge does with its
            // listener is done against this fragment instance. Because each load creates a new
            // bridge, the listener set on an earlier bridge stays on that older object and is not
            // shared.
            hsbcJsInterface.listener = fragment
            // Registers the bridge under the name InterfaceFunctions, which must match the
            // identifier the script in data calls. Renaming one side without the other makes every
            // m.nt call fail with a JavaScript ReferenceError. Only methods the bridge class
            // exposes to JavaScript can be called from the page, so clickOnRow has to be among
            // them. Registration happens after loadDataWithBaseURL in the same main-thread block.
            // Both are skipped together when the coroutine is cancelled during the delay, and
            // neither happens when the fetch fails.
            fragment.binding!!.webView.addJavascriptInterface(hsbcJsInterface, "InterfaceFunctions")
        }
    }
}
