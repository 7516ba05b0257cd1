package kclass

import kotlinclass.ClassReader

/** kotlin-reflect's KotlinClassFinder.Result.KotlinClass: the class found and a flag mask. */
class LookupResult(@JvmField val kotlinClass: ClassReader, @JvmField val flags: Int)
