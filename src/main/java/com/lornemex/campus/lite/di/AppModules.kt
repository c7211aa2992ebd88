/*
 * The Koin module that MainApplication starts with: every view model the screens obtain through
 * Koin (by viewModel, sharedViewModel, getViewModel). Where a screen hands the repository or an id
 * over with parametersOf, the definition takes it from there; otherwise it builds the repository
 * through ServiceFactory or ReferenceFactory as the screens do.
 */
package com.lornemex.campus.lite.di

import com.lornemex.campus.lite.data.PreferenceStore
import com.lornemex.campus.lite.main.MainStyleShareViewModel
import com.lornemex.campus.lite.main.SpeechShareViewModel
import com.lornemex.campus.lite.main.account.BillingViewModel
import com.lornemex.campus.lite.main.board.create.HomeViewModel
import com.lornemex.campus.lite.main.MainViewModel
import com.lornemex.campus.lite.main.ObjectLiveDataViewModel
import com.lornemex.campus.lite.main.account.EmailVerifyViewModel
import com.lornemex.campus.lite.main.account.SendKeyViewModel
import com.lornemex.campus.lite.main.account.VerifyEventViewModel
import com.lornemex.campus.lite.main.act.feature.DisplayFeatureShareViewModel
import com.lornemex.campus.lite.main.activation.ActivationViewModel
import com.lornemex.campus.lite.main.act.mark.BookMarkFolderViewModel
import com.lornemex.campus.lite.main.act.mark.BookMarkViewModel
import com.lornemex.campus.lite.main.act.mark.FolderManagerShareViewModel
import com.lornemex.campus.lite.main.act.note.NoteShareViewModel
import com.lornemex.campus.lite.main.act.note.NoteUrlViewModel
import com.lornemex.campus.lite.main.act.note.NoteViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostListViewModel
import com.lornemex.campus.lite.main.act.post.board.BoardPostShareViewModel
import com.lornemex.campus.lite.main.article.ArticleOutlineViewModel
import com.lornemex.campus.lite.main.boardsearch.UserNoteViewModel
import com.lornemex.campus.lite.main.home.CategoryViewModel
import com.lornemex.campus.lite.main.home.LinkListViewModel
import com.lornemex.campus.lite.main.inbox.InboxViewModel
import com.lornemex.campus.lite.main.login.LoginResultViewModel
import com.lornemex.campus.lite.main.notemanager.MessageViewModel
import com.lornemex.campus.lite.main.notemanager.NoteListViewModel
import com.lornemex.campus.lite.main.postmanager.PostManagerViewModel
import com.lornemex.campus.lite.main.search.SearchShareViewModel
import com.lornemex.campus.lite.main.syncdbcheck.SyncDBCheckViewModel
import com.lornemex.campus.lite.main.trialemail.TrialEmailSubmitViewModel
import com.lornemex.campus.lite.main.vippromo.VipPromoViewModel
import com.lornemex.campus.lite.repository.ReferenceFactory
import com.lornemex.campus.lite.repository.ServiceFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.lornemex.campus.lite.main.act.feature.TrialEmailViewModel as MissionTrialEmailViewModel
import com.lornemex.campus.lite.main.article.RevisionViewModel as ArticleRevisionViewModel
import com.lornemex.campus.lite.main.home.RevisionViewModel as HomeRevisionViewModel
import com.lornemex.campus.lite.main.reference.SearchViewModel as ReferenceSearchViewModel
import com.lornemex.campus.lite.main.search.SearchViewModel as EngineSearchViewModel
import com.lornemex.campus.lite.main.trialemail.TrialEmailViewModel

/**
 * A Kotlin object, so module is built once, when AppModules is first read, and the same Module
 * instance is handed to Koin.
 */
object AppModules {
    /**
     * Every entry is a Koin viewModel definition. The lambda runs only when an owner asks for that
     * type and has none stored yet, and the result is kept in that owner's ViewModelStore, so
     * screens sharing an owner share one instance.
     */
    val module = module {
        // Shared by the screens of the activity, no arguments.
        viewModel { MainStyleShareViewModel() }
        viewModel { ObjectLiveDataViewModel() }
        viewModel { SearchShareViewModel() }
        viewModel { VerifyEventViewModel() }
        viewModel { SendKeyViewModel() }
        viewModel { LoginResultViewModel() }
        viewModel { BoardPostShareViewModel() }
        viewModel { FolderManagerShareViewModel() }
        viewModel { NoteShareViewModel() }
        viewModel { NoteUrlViewModel() }
        viewModel { MessageViewModel() }
        viewModel { DisplayFeatureShareViewModel() }
        // This TrialEmailViewModel is the one from the trialemail package. The act.feature class
        // of the same name is imported as MissionTrialEmailViewModel. Koin keys each definition by
        // class, so both can be registered.
        viewModel { TrialEmailViewModel() }
        viewModel { SyncDBCheckViewModel() }
        viewModel { VipPromoViewModel() }
        viewModel { CategoryViewModel() }

        // Built on the application: text-to-speech service binding and the billing client.
        viewModel { SpeechShareViewModel(androidApplication()) }
        // It is given the Application rather than an activity, so what the view model keeps lives
        // with the process instead of one screen.
        viewModel { BillingViewModel(androidApplication()) }

        // The start's database sync.
        viewModel { MainViewModel(ServiceFactory(androidContext()).createSyncRepository(), PreferenceStore(androidContext())) }

        // Repositories handed over by the screens with parametersOf.
        viewModel { params -> BookMarkViewModel(params.get()) }
        // Takes two values from the screen's parametersOf, so the screen must pass both or
        // resolving the second fails.
        viewModel { params -> BoardPostListViewModel(params.get(), params.get()) }
        viewModel { params -> MissionTrialEmailViewModel(params.get()) }
        viewModel { params -> NoteListViewModel(params.get()) }
        viewModel { params -> PostManagerViewModel(params.get()) }
        viewModel { params -> UserNoteViewModel(params.get()) }
        viewModel { params -> LinkListViewModel(params.get()) }
        // ArticleRevisionViewModel and HomeRevisionViewModel are two classes both named
        // RevisionViewModel, told apart only by the aliases in the imports.
        viewModel { params -> ArticleRevisionViewModel(params.get()) }
        viewModel { params -> HomeRevisionViewModel(params.get()) }
        // This is the search package's SearchViewModel. The reference package's class of the same
        // name is defined below as ReferenceSearchViewModel, without parameters.
        viewModel { params -> EngineSearchViewModel(params.get()) }
        viewModel { params -> ActivationViewModel(params.get()) }
        viewModel { params -> EmailVerifyViewModel(params.get()) }
        viewModel { params -> TrialEmailSubmitViewModel(params.get()) }
        viewModel { params -> InboxViewModel(params.get()) }
        viewModel { params -> HomeViewModel(params.get()) }

        // Screens that hand over only ids: the repository comes from the factories.
        viewModel { params -> ArticleOutlineViewModel(ReferenceFactory.createActRepository(), params.get()) }
        // Reads indexes 1 to 3 and skips index 0, the login flag. A screen that passes fewer than
        // four values makes params[3] throw.
        viewModel { params ->
            // NoteFragment passes whether the user is logged in first, then the article's keys.
            NoteViewModel(ServiceFactory(androidContext()).createNoteRepository(), params[1], params[2], params[3])
        }
        // params[0] and params[1] become folderId and folderName in that order, so the screen must
        // pass the id first. Each ServiceFactory(androidContext()) call makes a new factory, two
        // of them here.
        viewModel { params ->
            BookMarkFolderViewModel(
                params[0], params[1],
                ServiceFactory(androidContext()).createBookMarkRepository(),
                ReferenceFactory.createActRepository(),
                ServiceFactory(androidContext()).createReferenceRepository()
            )
        }
        // Takes no parameters, so every owner gets one built only from the factories.
        viewModel {
            ReferenceSearchViewModel(
                ReferenceFactory.createActRepository(),
                ReferenceFactory.createCategoryRepository(),
                ServiceFactory(androidContext()).createReferenceRepository()
            )
        }
    }
}
