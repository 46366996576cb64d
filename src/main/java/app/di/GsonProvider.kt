package app.di

import java.util.Collections

object GsonProvider : Function2<me.a_2, je.a_2, x9.i_2> {

    override fun invoke(scope: me.a_2, parameters: je.a_2): x9.i_2 {
        val excluder = z9.i_2.x
        val longSerializationPolicy = x9.t_2.DEFAULT
        val fieldNamingPolicy = x9.b_2.IDENTITY
        val instanceCreators = HashMap<Any?, Any?>()

        val builderFactories = ArrayList<Any?>()
        val builderHierarchyFactories = ArrayList<Any?>()

        val dateStyle = x9.i_2.m
        val doubleNumberPolicy = x9.u_2.DOUBLE
        val lazyNumberPolicy = x9.u_2.LAZILY_PARSED_NUMBER

        // Factories reversed, followed by the reversed hierarchy factories
        val factories = ArrayList<Any?>(builderHierarchyFactories.size + builderFactories.size + 3)
        factories.addAll(builderFactories)
        Collections.reverse(factories)
        val hierarchyFactories = ArrayList<Any?>(builderHierarchyFactories)
        Collections.reverse(hierarchyFactories)
        factories.addAll(hierarchyFactories)

        val supportFlag = ca.d_2.a

        return x9.i_2(
            excluder,
            fieldNamingPolicy,
            instanceCreators,
            true,
            true,
            true,
            longSerializationPolicy,
            builderFactories,
            builderHierarchyFactories,
            factories,
            doubleNumberPolicy,
            lazyNumberPolicy
        )
    }
}
