/*
 * Gson type token that keeps the generic type List<DepotManager.DepotEntry> at runtime.
 */
package de.oblefen.net.finapi

import com.google.gson.reflect.TypeToken

class DepotManagerListType1 : TypeToken<List<DepotManager.DepotEntry>>()
