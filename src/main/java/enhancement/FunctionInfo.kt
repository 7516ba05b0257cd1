package enhancement

/** The enhancement of a function: of its return type, of its parameters, and the details kept with it. */
class FunctionInfo(val returnInfo: TypeInfo, val parameterInfos: List<TypeInfo>, val details: Any?)
