/*
 * Gson type token that keeps the generic type List<DepotType> at runtime.
 */
package de.oblefen.net.finapi

import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.DepotType

class DepotManagerListTypeDepotTypeList1 : TypeToken<List<DepotType>>()
