// Stand-in for the consent platform's (com.lorrefen, not served) record of the button the user pressed.
package com.lorrefen.cmplibrary.model

import com.lorrefen.cmplibrary.data.network.util.CampaignType

enum class ActionType { ACCEPT_ALL, REJECT_ALL, SAVE_AND_EXIT, SHOW_OPTIONS }

class ConsentAction(val actionType: ActionType, val campaignType: CampaignType)
