package io.ktor.utils.io

/** A write channel that also takes whole byte ranges (R8 name G_2). */
interface G_2 : m_2
