/*
 * Packs many unrelated zero-argument callbacks into one function type: invoke switches on the
 * fixed tag, casts link to the type that branch expects, and returns that branch's result. Tags 0,
 * 2 to 5, 7 to 12, 22 and 23 build view model factories through ViewModelFactories.create. Tag 1
 * tears down the root injection scope, and tag 6 gathers class-path roots by parsing the central
 * directory of each jar that holds a manifest. The remaining tags forward to a run, call, get or
 * property read, or perform a UI action on an activity or fragment. A link whose type does not
 * match its tag fails only when invoke runs, with a ClassCastException.
 */
package app.fragments

import activities.HostActivity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.V_2
import androidx.lifecycle.f0
import androidx.room.S_2
import com.lorrefen.cmplibrary.SpConsentLibMobileCore
import com.lorrefen.cmplibrary.data.network.connection.ConnectionManagerImpl
import coroutines.CoroutineTask
import de.oblefen.net.data.remote.service.HttpApi
import de.oblefen.net.depots.DepotDetailBaseFragment
import de.oblefen.net.depots.DepotEditDialogFragment
import de.oblefen.net.ui.activity.MainActivity
import exceptions.ThrowableSupport
import failures.UnexpectedElements
import fileio.Sources
import fileio.ZipArchiveFileSystem
import androidx.fragment.app.Fragment
import app.etf.fragments.EtfAssetAllocationsFragment
import app.etf.fragments.EtfCalrolinFragment
import fileio.openForReading
import fileio.sourceAt
import paths.PathFactory
import providers.DefaultValueProvider
import providers.ValueProvider
import scopes.InjectionScope
import app.search.SearchResultFragment
import valueholders.ValueHolder
import viewmodelfactory.ViewModelFactories
import zipformat.CentralDirectoryEnd
import zipindex.ClassPathFileSystem
import zipindex.ClassPathRoots
import zipindex.ZipFiles
import zipindex.ZipIndexEntry
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import de.oblefen.net.R

// Runs one of several small callbacks, chosen by tag, on the captured object.
class LambdaDispatcher(val link: Any?, val tag: Int) : () -> Any? {
    /**
     * Branches that only cause effects return Unit, tag 13 returns link itself, and tag 6 returns
     * a list of pairs, so callers must cast the Any? result to what their tag yields.
     */
    override fun invoke(): Any? {
        return when (tag) {
            // Used by VideoListFragment as the factory producer for its ShareDetailViewModel.
            0 -> ViewModelFactories.create(link as VideoListFragment)
            1 -> {
                // Closes the root scope and removes it from the registry.
                val scope = link as InjectionScope
                val container = scope.container
                container.logger.debug("|- (-) Scope - id:'_root_'")
                // Any callback still registered makes UnexpectedElements be thrown after the debug
                // log but before the scope is marked closed, so a failed close leaves the scope
                // open and still registered.
                val callbacks = scope.callbacks
                val callbackIterator = callbacks.iterator()
                if (callbackIterator.hasNext()) {
                    throw UnexpectedElements.fromIterator(callbackIterator)
                }
                callbacks.clear()
                scope.closed = true
                // The parameter stack is cleared and then detached, so the field holds null rather
                // than stale parameters afterwards.
                scope.parameterStack?.get()?.clear()
                scope.parameterStack = null
                val registry = container.scopeRegistry
                val factories = (registry.container.instanceRegistry.instances as ConcurrentHashMap<*, *>).values.toTypedArray()
                val droppedFactories = ArrayList<Any?>()
                // No factory is collected for dropping.
                for (factory in factories) {
                }
                val droppedIterator = droppedFactories.iterator()
                if (droppedIterator.hasNext()) {
                    throw UnexpectedElements.fromIterator(droppedIterator)
                }
                // The registry entry is removed last, only after both emptiness checks have
                // passed.
                registry.scopes.remove("_root_")
                Unit
            }
            // Tags 2 to 5 share one body; only the tag value separates them.
            2 -> ViewModelFactories.create(link as Fragment)
            3 -> ViewModelFactories.create(link as Fragment)
            4 -> ViewModelFactories.create(link as Fragment)
            5 -> ViewModelFactories.create(link as Fragment)
            6 -> {
                // Collects the roots of class path directories and of jar archives.
                val fileSystem = link as ClassPathFileSystem
                val classLoader = fileSystem.classLoader
                val system = fileSystem.system
                // Resources named by the empty string are visited, and only file-protocol URLs
                // become roots; any other protocol yields null and is skipped.
                val directoryRoots = ArrayList<Pair<*, *>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(system, PathFactory.fromFile(File(url.toURI())))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                val zipRoots = ArrayList<Pair<*, *>>()
                // Each archive on the class path is found through its manifest resource, so an
                // archive without one is never listed here.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<*, *>? = null
                    // Only jar:file: URLs are handled; substring from 4 drops the leading jar: and
                    // the cut at the last ! drops the entry path, leaving a file URI for the
                    // archive. A URL without ! gives no root.
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            val zipPath = PathFactory.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                            val fileHandle = system.openForReading(zipPath)
                            val zipFileSystem = try {
                                // Scanning starts 22 bytes before the end of the file, so a file
                                // shorter than 22 bytes is rejected at once.
                                var scanOffset = fileHandle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The search walks back at most 65536 bytes: for a 100000-byte
                                // file it starts at 99978 and stops below 34442; for a 100-byte
                                // file it starts at 78 and may reach offset 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var eocdSource = Sources.buffer(fileHandle.sourceAt(scanOffset))
                                // Each step opens a fresh source at the current offset, reads four
                                // bytes and compares them with the end-of-central-directory
                                // signature named in the error below; on a miss the source is
                                // closed and the offset moves back one byte.
                                while (true) {
                                    val signatureFound = try {
                                        eocdSource.readInt() == 101010256
                                    } catch (e: Throwable) {
                                        eocdSource.close()
                                        throw e
                                    }
                                    if (signatureFound) {
                                        break
                                    }
                                    eocdSource.close()
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    eocdSource = Sources.buffer(fileHandle.sourceAt(scanOffset))
                                }
                                var commentByteCount = 0
                                var record = try {
                                    // The short fields are masked to unsigned values, and
                                    // differing entry counts or a non-zero disk number are treated
                                    // as a spanned archive.
                                    val diskNumber = eocdSource.readShort().toInt() and 0xffff
                                    val diskWithCentralDirectory = eocdSource.readShort().toInt() and 0xffff
                                    val entryCount = (eocdSource.readShort().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (eocdSource.readShort().toInt() and 0xffff).toLong()
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    eocdSource.skip(4L)
                                    // Masking keeps offsets above the signed range positive: a raw
                                    // -1 becomes 4294967295.
                                    val centralDirectoryOffset = eocdSource.readInt().toLong() and 0xffffffffL
                                    commentByteCount = eocdSource.readShort().toInt() and 0xffff
                                    val directoryEnd = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The comment itself is read and discarded; only its length is
                                    // kept.
                                    eocdSource.readString(commentByteCount.toLong())
                                    directoryEnd
                                } catch (e: Throwable) {
                                    eocdSource.close()
                                    throw e
                                }
                                eocdSource.close()
                                // A locator is looked for 20 bytes before the record found above,
                                // and only when that offset is positive; an end record at offset
                                // 20 or less skips this step.
                                val zip64LocatorOffset = scanOffset - 20
                                if (zip64LocatorOffset > 0L) {
                                    val locatorSource = Sources.buffer(fileHandle.sourceAt(zip64LocatorOffset))
                                    try {
                                        // When the four bytes there do not match the expected
                                        // signature, the record read above is kept unchanged.
                                        if (locatorSource.readInt() == 117853008) {
                                            val diskWithCentralDirectory = locatorSource.readInt()
                                            val zip64RecordOffset = locatorSource.readLong()
                                            // A final field other than 1, or a non-zero disk, is
                                            // rejected as spanned.
                                            if (locatorSource.readInt() != 1 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            val zip64Source = Sources.buffer(fileHandle.sourceAt(zip64RecordOffset))
                                            val zip64Record = try {
                                                val signature = zip64Source.readInt()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipFiles.formatSignature(101075792)
                                                                + " but was " + ZipFiles.formatSignature(signature)
                                                    )
                                                }
                                                // Twelve bytes are skipped before the disk numbers,
                                                // and the entry count must equal the long read right
                                                // after it.
                                                zip64Source.skip(12L)
                                                val zip64DiskNumber = zip64Source.readInt()
                                                val zip64DiskWithCentralDirectory = zip64Source.readInt()
                                                val zip64EntryCount = zip64Source.readLong()
                                                if (zip64EntryCount != zip64Source.readLong() || zip64DiskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Source.readLong()
                                                // The 64-bit count and offset replace the classic
                                                // ones, but the comment length is carried over from
                                                // the classic record.
                                                CentralDirectoryEnd(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                                            } catch (e: Throwable) {
                                                // On a read failure a close error is attached as
                                                // suppressed to the original exception, which is the
                                                // one rethrown.
                                                try {
                                                    zip64Source.close()
                                                } catch (closeError: Throwable) {
                                                    ThrowableSupport.addSuppressed(e, closeError)
                                                }
                                                throw e
                                            }
                                            // On success the record is replaced first, and only
                                            // then is any close error thrown.
                                            var zip64CloseError: Throwable? = null
                                            try {
                                                zip64Source.close()
                                            } catch (closeError: Throwable) {
                                                zip64CloseError = closeError
                                            }
                                            record = zip64Record
                                            if (zip64CloseError != null) {
                                                throw zip64CloseError
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        try {
                                            locatorSource.close()
                                        } catch (closeError: Throwable) {
                                            ThrowableSupport.addSuppressed(e, closeError)
                                        }
                                        throw e
                                    }
                                    var locatorCloseError: Throwable? = null
                                    try {
                                        locatorSource.close()
                                    } catch (closeError: Throwable) {
                                        locatorCloseError = closeError
                                    }
                                    if (locatorCloseError != null) {
                                        throw locatorCloseError
                                    }
                                }
                                val directoryEnd = record
                                val entries = ArrayList<ZipIndexEntry>()
                                // Entries are read one after another from the central directory
                                // offset, exactly entryCount times.
                                val entrySource = Sources.buffer(fileHandle.sourceAt(directoryEnd.centralDirectoryOffset))
                                try {
                                    var index = 0L
                                    val entryCount = directoryEnd.entryCount
                                    while (index < entryCount) {
                                        val entry = ZipFiles.readEntry(entrySource)
                                        // An entry whose local header offset is not below the
                                        // central directory offset aborts the whole archive.
                                        if (entry.offset >= directoryEnd.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by keepPath are read past but left out
                                        // of the index.
                                        if (ClassPathRoots.keepPath(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        entrySource.close()
                                    } catch (closeError: Throwable) {
                                        ThrowableSupport.addSuppressed(e, closeError)
                                    }
                                    throw e
                                }
                                var entriesCloseError: Throwable? = null
                                try {
                                    entrySource.close()
                                } catch (closeError: Throwable) {
                                    entriesCloseError = closeError
                                }
                                if (entriesCloseError != null) {
                                    throw entriesCloseError
                                }
                                // The filtered entries are indexed and wrapped in a file system
                                // built on the archive path and the outer system.
                                ZipArchiveFileSystem(zipPath, system, ZipFiles.buildIndex(entries))
                            } catch (e: Throwable) {
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    ThrowableSupport.addSuppressed(e, closeError)
                                }
                                throw e
                            }
                            // A close failure after a successful parse is swallowed, so the
                            // archive's root is still added.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            root = Pair(zipFileSystem, ClassPathFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        zipRoots.add(root)
                    }
                }
                // Archive roots come before directory roots in the returned list.
                zipRoots + directoryRoots
            }
            // Tags 7, 8 and 12 cast to specific fragment types, while 9 to 11 accept any Fragment.
            7 -> ViewModelFactories.create(link as EtfCalrolinFragment)
            8 -> ViewModelFactories.create(link as EtfAssetAllocationsFragment)
            9 -> ViewModelFactories.create(link as Fragment)
            10 -> ViewModelFactories.create(link as Fragment)
            11 -> ViewModelFactories.create(link as Fragment)
            12 -> ViewModelFactories.create(link as etf.overview.BaseOverviewFragment)
            // Tag 13 returns the captured object unchanged.
            13 -> link
            14 -> V_2.e(link as f0)
            15 -> {
                (link as Runnable).run()
                Unit
            }
            // Unlike tag 15, tag 16 returns the callable's result, and any exception it throws
            // propagates out of invoke.
            16 -> (link as Callable<*>).call()
            17 -> (link as S_2).a()
            // The link must be a DefaultValueProvider, not merely a ValueProvider, or the second
            // cast fails.
            18 -> ((link as ValueProvider) as DefaultValueProvider).provide()
            19 -> SpConsentLibMobileCore.b(link as SpConsentLibMobileCore)
            20 -> ConnectionManagerImpl.a(link as ConnectionManagerImpl)
            21 -> {
                val activity = link as MainActivity
                // The busy flag is cleared before the snackbar message is requested, both on the
                // same main view model.
                activity.getMainViewModel().busy.setValue(false)
                val viewModel = activity.getMainViewModel()
                val message = activity.getString(R.string.s5_string_041a)
                viewModel.showSnackBarMessage(message)
                Unit
            }
            22 -> ViewModelFactories.create(link as Fragment)
            23 -> ViewModelFactories.create(link as Fragment)
            24 -> {
                (link as CoroutineTask).finish()
                Unit
            }
            25 -> (link as ValueHolder).get()
            26 -> (link as HttpApi).client
            27 -> {
                val fragment = link as DepotDetailBaseFragment
                // The edit-result listener is set even when the fragment has no activity; the
                // search bottom sheet is only shown when one is attached.
                fragment.setDepotEditResultFragmentListener()
                val activity = fragment.activity
                if (activity != null) {
                    val depotType = fragment.depotType
                    val depotId = fragment.depotId
                    val bottomSheet = SearchResultFragment()
                    val bundle = Bundle()
                    // The bottom sheet is told to filter to depot instruments of this depot's type
                    // and id.
                    bundle.putBoolean("SearchResultBottomSheet.ARG_FILTER_DEPOT_INSTRUMENTS_KEY", true)
                    bundle.putInt("SearchResultBottomSheet.ARG_DEPOT_TYPE_KEY", depotType)
                    bundle.putInt("SearchResultBottomSheet.ARG_DEPOT_ID_KEY", depotId)
                    bottomSheet.arguments = bundle
                    bottomSheet.show(activity.supportFragmentManager, "SearchResultBottomSheet")
                }
                Unit
            }
            // The link must be a FragmentActivity that is also a HostActivity.
            28 -> {
                ((link as FragmentActivity) as HostActivity).getActionHandler().handle()
                Unit
            }
            else -> {
                // Every tag outside 0 to 28 lands here, so the link must then be a
                // DepotEditDialogFragment; the dialog is only shown while the fragment has a
                // context.
                val fragment = link as DepotEditDialogFragment
                if (fragment.context != null) {
                    fragment.showDialog(fragment.viewModel.depotType)
                }
                Unit
            }
        }
    }
}
