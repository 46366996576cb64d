package app.di2

import ads.AppPreferences
import org.koin.core.parameter.ParametersHolder
import app.repository.MediaRepository
import org.koin.core.scope.Scope
import app.viewmodel.VideoViewModel

object VideoViewModelDefinition : Function2<Scope, ParametersHolder, VideoViewModel> {
    /**
     * Builds a VideoViewModel from the MediaRepository and AppPreferences resolved in the given
     * scope. The parameters holder is not used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): VideoViewModel {
        return VideoViewModel(p1.get(MediaRepository::class, null, null), p1.get(
            AppPreferences::class, null, null))
    }

}
