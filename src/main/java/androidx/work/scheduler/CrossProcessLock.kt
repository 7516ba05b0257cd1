/*
 * Keeps two untyped slots, holder and lock, and each method casts them to the type it expects, so
 * a method works only on an instance built the way it assumes. acquire opens a lock file in the
 * app's files directory and waits for an exclusive FileChannel lock. It keeps the channel in
 * holder and the FileLock in lock, and release2 later frees them in that order. The o_2
 * constructor pairs a store with a fresh monitor object, and contains, get, remove and
 * getAllByWorkSpecId each synchronize on that monitor before calling the store. The j_2
 * constructor sets up an entry iterator that writeUntil walks.
 */
package androidx.work.scheduler

import E1.o_2
import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.c_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import app.mpeg.A_2
import app.mpeg.B_2
import app.mpeg.D_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.Executor
import androidx.work.impl.model.WorkGenerationalId
import zc.J_2
import zc.a_2
import zc.g_2
import zc.j_2
import zc.k

/**
 * Holds two values whose meaning depends on the constructor used; one use is wrapping a file lock
 * that is shared between processes.
 */
class CrossProcessLock(var holder: Any?, var lock: Any?) : i3.z_2,
    jc.A_2, nb.b_2, vf.f_2,
    OnCompleteListener<Any?> {
    /**
     * Returns early unless the first o() gives 0 and the second has bit 0x80 set. It then applies
     * z(6), and each remaining 4-unit chunk is copied into holder's buffer b and decoded.
     */
    override fun a(data: I3.s) {
        if (data.o() != 0) return
        if ((data.o() and 0x80) == 0) return
        data.z(6)
        // There is one pass per 4 units left. An a() of 12 gives 3 passes, and a remainder below 4
        // is dropped by integer division.
        val bytesRead = data.a() / 4
        for (i in 0 until bytesRead) {
            data.c(0, (holder as I3.r_2).b, 4)
            (holder as I3.r_2).n(0)
            val pid = (holder as I3.r_2).h(16)
            (holder as I3.r_2).q(3)
            // A zero h(16) result skips 13 more via q(13). Any other result reads a 13-wide key
            // instead.
            if (pid == 0) {
                (holder as I3.r_2).q(13)
            } else {
                val pid = (holder as I3.r_2).h(13)
                // Only unseen keys get a new A_2 and raise m, so a repeated key changes nothing.
                if ((lock as B_2).g.get(pid) == null) {
                    (lock as B_2).g.put(pid, A_2(c_2(lock as B_2, pid)))
                    (lock as B_2).m++
                }
            }
        }
        // Key 0 stays in g only when B_2.a is 2.
        if ((lock as B_2).a != 2) {
            (lock as B_2).g.remove(0)
        }
    }

    constructor(ignored: Int) : this(null, null)

    /**
     * Throws if holder is null or is not a Type.
     */
    override fun b(): Type {
        return holder as Type
    }

    override fun c(
        adjuster: I3.z_2,
        output: t3.z_2,
        idGenerator: D_2
    ) {
    }

    /**
     * holder keeps the iterator over message.a.a. lock holds the first entry, or null for an empty
     * map, in which case writeUntil writes nothing.
     */
    constructor(message: j_2) : this(null, null) {
        val registry = message.a
        val map = registry.a
        val entry = map.entries
        val itr = entry.iterator()
        holder = itr
        if (itr.hasNext()) lock = itr.next()
    }

    /**
     * A fresh Any() becomes the monitor that the four store methods below lock on.
     */
    constructor(store: o_2) : this(store, Any()) {

    }

    fun contains(id: WorkGenerationalId): Boolean {
        synchronized(lock!!) {
            return (holder as o_2).a.containsKey(id)
        }
    }

    constructor(map: Map<*, *>?) : this(null, map) {
        holder = Oc.k("Java nullability annotation states"
        ).c(Bc.n_2(this, 19))
    }

    /**
     * A ByteArray or String goes to the matching c2 overload with lock as the callback. Any other
     * value is only logged.
     */
    override fun g(serializable: Serializable) {
        val callback = lock as B5.d_2?
        val target = holder as mb.b_2?
        if (serializable is ByteArray) (target as mb.e_2).c2(serializable, callback)
        else if (serializable is String) (target as mb.e_2).c2(serializable, callback)
        else mb.b_2.o.warning("Unexpected data: $serializable")
    }

    /**
     * Expects the channel and lock pair that acquire builds. An IOException is logged, not thrown.
     */
    fun release2() {
        try {
            (lock as FileLock).release()
            (holder as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun get(id: WorkGenerationalId): IdWrapper {
        synchronized(lock!!) {
            return (holder as o_2).c(id)
        }
    }

    constructor() : this(null, null) {

    }

    /**
     * With no executor in lock, the call is returned unchanged. Otherwise it is wrapped together
     * with that executor.
     */
    override fun d(call: vf.x_2): Any {
        val executor = this.lock as Executor?
        return if (executor == null) call else vf.n_2(executor, call)
    }

    /** Writes the pending entries whose key number is below [i], advancing through the iterator. */
    fun writeUntil(i: Int, s: H3.s) {
        // Stops when the entries run out or at the first key whose a is at least i. With keys 1, 5
        // and 9 in iteration order and i = 6, it writes 1 and 5 and leaves 9 in lock for the next
        // call.
        while (true) {
            val next = lock as Map.Entry<*, *>?
            if (next == null || (next.key as k).a >= i) return
            val entry = lock as Map.Entry<*, *>
            val descriptor = entry.key as k
            val value = entry.value
            val Null: g_2 = g_2.c
            val type = descriptor.b
            val repeated = descriptor.c
            val number = descriptor.a
            // A repeated field writes each list element with its own tag.
            if (repeated) {
                for (element in value as List<*>) {
                    // A group is framed by E(number, 3) and E(number, 4) around the element's own
                    // e(s) output, and no type.b tag is written for it.
                    if (type == J_2.GROUP) {
                        val messageLite = element as a_2
                        s.E(number, 3) // START_GROUP
                        messageLite.e(s)
                        s.E(number, 4) // END_GROUP
                    } else {
                        s.E(number, type.b)
                        g_2.k(s, type, element)
                    }
                }
            } else if (type == J_2.GROUP) {
                val messageLite = value as a_2
                s.E(number, 3)
                messageLite.e(s)
                s.E(number, 4)
            } else {
                s.E(number, type.b)
                g_2.k(s, type, value)
            }
            val itr = holder as Iterator<*>
            // Moves to the next entry, or to null once the iterator is exhausted, which ends the
            // loop.
            lock = if (itr.hasNext()) itr.next() as Map.Entry<*, *> else null
        }
    }

    fun getAllByWorkSpecId(workSpecId: String): List<*> {
        synchronized(lock!!) {
            return (holder as o_2).d(workSpecId)
        }
    }

    /**
     * The task is ignored. Only the TaskCompletionSource held in lock is removed from owner.e,
     * under owner.f's monitor.
     */
    override fun onComplete(task: Task<Any?>) {
        val owner = holder as w4.l_2
        val b = lock as TaskCompletionSource<*>?
        synchronized(owner.f) {
            owner.e.remove(b)
        }
    }

    fun remove(id: WorkGenerationalId): IdWrapper {
        synchronized(lock!!) {
            return (holder as o_2).e(id)
        }
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                // channel.lock() blocks until no other process holds a lock on this file.
                val lockFile: File = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lock = channel.lock()

                // The channel goes to holder and the FileLock to lock, which is the pairing
                // release2 casts them to.
                return CrossProcessLock(channel, lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                // Reached when this JVM already holds an overlapping lock on the file.
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Runs after any caught failure and frees whatever was obtained. If lock() itself
            // failed, lock is still null and only the channel is closed. Errors during cleanup are
            // ignored.
            try {
                if (lock != null) {
                    lock.release()
                }
            } catch (e: IOException) {
            }
            try {
                if (channel != null) {
                    channel.close()
                }
            } catch (e: IOException) {
            }
            return null
        }
    }
}
