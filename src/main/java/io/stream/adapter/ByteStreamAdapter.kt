package io.stream.adapter

import java.io.InputStream
import okio.Source
import okio.source

/** Reads an InputStream as an Okio source. */
class ByteStreamAdapter(input: InputStream) : Source by input.source()
