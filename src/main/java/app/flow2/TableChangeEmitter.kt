package app.flow2

import io.ktor.util.reflect.TypeInfo
import app.serialization.SerializationConverter
import io.ktor.utils.io.t_2
import java.nio.charset.Charset
import kotlin.jvm.internal.v_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour depends on [kind]: kinds 0 and 1 convert each
 * value with the stored charset, type info and channel and pass the result on,
 * any other kind emits the names of the tables whose version changed.
 */
class TableChangeEmitter : FlowCollector<Any?> {
    /**
     * 0 or 1 come from the converting constructor; the table constructor always sets 2.
     */
    val kind: Int;

    /**
     * The collector that receives the results.
     */
    val downstream: FlowCollector<Any?>;

    /**
     * The charset, or the holder of the last seen table versions.
     */
    val state: Any?;

    /**
     * The type info, or the table names.
     */
    val tableNames: Any?;

    /**
     * The channel, or the table ids.
     */
    val tableIds: Any?;

    /**
     * Creates a converting collector.
     *
     * @param method The collector that receives the converted values.
     * @param func The charset used for the conversion.
     * @param method2 The type info used for the conversion.
     * @param request The channel used for the conversion.
     * @param kind Selects the converter type.
     */
    constructor(method: FlowCollector<Any?>, func: Charset, method2: TypeInfo, request: t_2, kind: Int) {
        this.kind = kind;
        this.downstream = method;
        this.state = func;
        this.tableNames = method2
        this.tableIds = request;
    }

    public constructor(state: v_2<Any?>, downstream: FlowCollector<Any?>, tableNames: Array<String>, tableIds: IntArray) {
        this.kind = 2;
        this.downstream = downstream;
        this.state = state;
        this.tableNames = tableNames
        this.tableIds = tableIds;
    }

    /**
     * Handles a value according to [kind].
     */
    suspend override fun emit(binaryPart: Any?) {
        when (this.kind) {
            0 -> {
                // The value's type must match kind; a mismatch throws ClassCastException here.
                val part = binaryPart as BodyConverter
                downstream.emit(
                    part.convert(
                        this.state as Charset,
                        this.tableNames as TypeInfo,
                        this.tableIds as t_2
                    )
                );
            }
            1 -> {
                val part = binaryPart as SerializationConverter
                downstream.emit(
                    part.convert(
                        this.state as Charset,
                        this.tableNames as TypeInfo,
                        this.tableIds as t_2
                    )
                );
            }
            else -> {
                // For kind 2 the value must be an IntArray of versions indexed by table id.
                emitChangedTables(binaryPart as IntArray)
            }
        }
    }

    suspend fun emitChangedTables(versions: IntArray) {
        val previousVersion = this.state as v_2<Any?>
        val previousVersionData = previousVersion.a

        // On the first call no versions are stored yet, so every table name is emitted.
        if (previousVersionData == null) {
            // no previous versions known, so all tables are emitted
            downstream.emit((tableNames as Array<String>).toSet())
        } else {
            // find out which tables changed
            val changedModules = ArrayList<String>()
            // table name and index
            for ((index, v) in (tableNames as Array<String>).withIndex()) {
                val before = previousVersion.a ?: error("Required value was null.")
                val tableId = (tableIds as IntArray)[index]
                // tableNames and tableIds are parallel arrays, and the comparison uses the table
                // id, not the name's index. For example, the name at index 1 with id 4 counts as
                // changed when before[4] differs from versions[4].
                if ((before as IntArray)[tableId] != versions[tableId]) {
                    changedModules += v
                }
            }

            // When no table changed, nothing is emitted.
            if (changedModules.isNotEmpty()) {
                downstream.emit(changedModules.toSet())
            }
        }

        // This is stored only after emitting, so if downstream.emit throws, the next call still
        // compares against the older versions.
        previousVersion.a = versions
    }

}
