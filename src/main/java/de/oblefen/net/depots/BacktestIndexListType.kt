/*
 * Gives Gson the full generic type List<BacktestIndex> when parsing JSON.
 */
package de.oblefen.net.depots

import com.google.gson.reflect.TypeToken
import de.oblefen.net.finapi.data.BacktestIndex

class BacktestIndexListType : TypeToken<List<BacktestIndex>>()
