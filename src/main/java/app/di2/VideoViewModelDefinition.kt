package app.di2

import ads.AppPreferences
import app.parameter.ParametersHolder
import app.repository.MediaRepository
import app.scope.KoinScope
import app.viewmodel.VideoViewModel

object VideoViewModelDefinition : Function2<KoinScope, ParametersHolder, VideoViewModel> {
    /**
     * Builds a VideoViewModel from the MediaRepository and AppPreferences resolved in the given
     * scope. The parameters holder is not used.
     */
    override fun invoke(p1: KoinScope, p2: ParametersHolder): VideoViewModel {
        return VideoViewModel(p1.get(null, MediaRepository::class, null), p1.get(null,
            AppPreferences::class, null))
    }

}
