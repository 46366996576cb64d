package app.di

object HelperProvider : Function2<me.a_2, je.a_2, DefaultHelper> {
    override fun invoke(scope: me.a_2, parameters: je.a_2): DefaultHelper {
        return DefaultHelper()
    }
}
