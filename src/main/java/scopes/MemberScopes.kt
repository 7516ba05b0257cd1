package scopes

/** kotlin-reflect's MemberScope (scope.aggregate.MemberScope) under the name combineScopes uses. */
typealias MemberScope = scope.aggregate.MemberScope
