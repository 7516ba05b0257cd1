package io.channel.adapter

import okio.Buffer

/** Reads buffered bytes into [sink] from [startIndex] up to [endIndex]; the count read, or -1 when the buffer is empty. */
fun Buffer.readInto(startIndex: Int, sink: ByteArray, endIndex: Int): Int = read(sink, startIndex, endIndex - startIndex)
