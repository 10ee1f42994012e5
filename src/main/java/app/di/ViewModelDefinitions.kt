/*
 * Builds view-model instances for Koin. Each ViewModelDefinitions object is a two-argument
 * definition function: when Koin calls it with a Scope and DefinitionParameters, it switches on
 * its stored index, fetches one repository or holder from the scope and passes it to the matching
 * constructor. The companion object fixes one instance per index from 0 to 29, so module code
 * registers those values rather than building new ones. The type argument and the index must
 * agree, because the result is cast to T without a check. A mismatch surfaces as a
 * ClassCastException where the value is used, not here.
 */
package app.di

import app.autoreply.selectpost.SelectPostRepository
import app.autoreply.selectpost.SelectPostViewModel
import app.budget.BudgetViewModel
import app.cashback.viewmodel.UserDataViewModel
import app.cashback.viewmodel.WalletRepository
import app.channels.ChannelsViewModel
import app.channels.MyAccountsRepository
import app.channels2.DeleteAccountViewModel
import app.channels2.ChannelsRepository as DeleteAccountRepository
import app.complaint.ComplaintViewModel
import app.createad.locations.LocationRepository
import app.goals.GoalsRepository
import app.goals.GoalsViewModel
import app.imagecreation.UserApiHolder
import app.imagecreation2.ImageTemplateViewModel
import app.ixnedor.IxneDorViewModel
import app.otp.OtpRepository
import app.otp.OtpViewModel
import app.pritedor.MultiAccountsRepository
import app.pritedor.MultiAccountsViewModel
import app.ui.selectfbpage.SelectFbPageRepository
import app.ui.selectfbpage.SelectFbPageViewModel
import app.transactions.ui.TransactionRepository
import app.catalog.PostsRepository
import app.catalog.PostsViewModel
import app.ads2.AdViewModel
import cities2.CitiesViewModel
import adminlogin.AdminLoginRepository
import adminlogin.AdminLoginViewModel
import app.dalreren.DalreRenRepository
import dalreren.DalreRenPresenter
import app.feature.FeatureRepository
import feature.FeatureViewModel
import app.section.SectionRepository
import app.section.SectionViewModel
import faq.FaqRepository
import faq.FaqsViewModel
import privelia.PriveLiaRepository
import privelia.PriveLiaViewModel
import interests.InterestsRepository
import interests.InterestsViewModel
import mobileverification.MobileVerificationRepository
import mobileverification.MobileVerificationViewModel
import phoneupdate.PhoneUpdateRepository
import phoneupdate.UpdatePhoneNumberViewModel
import pritedor.mobilenumber.MobileNumberViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 2 alongside Function2 makes each instance behave as an ordinary
 * (Scope, DefinitionParameters) -> T function value. The index is the only state and never changes
 * after construction, so one instance can be shared by any number of registrations.
 */
class ViewModelDefinitions<T>(val index: Int) : Lambda<T>(2), Function2<Scope, DefinitionParameters, T> {
    /**
     * Each call fetches its dependency afresh through scope.get. Whether two view models share a
     * repository therefore depends on how that repository type is defined in Koin, not on this
     * method.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): T {

        // Indexes 0 to 28 are matched exactly, and any other index, including 29 and negative
        // values, falls to else. For example, the definition built with 29 skips every numbered
        // case and returns an ImageTemplateViewModel.
        return when (index) {
            0 -> {
                // scope.get resolves by type from the Koin scope and throws if that type has no
                // definition, so a missing repository registration fails here, when the view model
                // is created.
                val deps = scope.get<DalreRenRepository>()
                DalreRenPresenter(deps)
            }

            1 -> {
                val deps = scope.get<SelectPostRepository>()
                SelectPostViewModel(deps)
            }

            2 -> {
                val deps = scope.get<SelectFbPageRepository>()
                SelectFbPageViewModel(deps)
            }

            3 -> {
                val deps = scope.get<PriveLiaRepository>()
                PriveLiaViewModel(deps)
            }

            4 -> {
                // Fully qualified because app.budget.BudgetRepository, used at index 24, has the
                // same simple name. The two are separate types, each feeding its own view model.
                val deps = scope.get<ads.budget.BudgetRepository>()
                ads.budget.AdBudgetViewModel(deps)
            }
            5 -> {
                val deps = scope.get<WalletRepository>()
                UserDataViewModel(deps)
            }

            6 -> {
                val deps = scope.get<TransactionRepository>()
                app.transactions.ui.TransactionsViewModel(deps)
            }

            7 -> {
                val deps = scope.get<PhoneUpdateRepository>()
                UpdatePhoneNumberViewModel(deps)
            }
            8 -> {
                val deps = scope.get<AdminLoginRepository>()
                AdminLoginViewModel(deps)
            }
            9 -> {
                val deps = scope.get<MobileVerificationRepository>()
                MobileVerificationViewModel(deps)
            }
            10 -> {
                // Indexes 10, 11 and 26 each ask for a different UserRepository, told apart only
                // by package. Dropping the qualifier would make the lookup ambiguous or pick the
                // wrong type.
                val deps = scope.get<app.complaint.UserRepository>()
                ComplaintViewModel(deps)
            }
            11 -> {
                val deps = scope.get<pritedor.mobilenumber.UserRepository>()
                MobileNumberViewModel(deps)
            }
            12 -> {
                val deps = scope.get<OtpRepository>()
                OtpViewModel(deps)
            }
            13 -> {
                val deps = scope.get<MultiAccountsRepository>()
                MultiAccountsViewModel(deps)
            }
            14 -> {
                val deps = scope.get<FeatureRepository>()
                FeatureViewModel(deps)
            }
            15 -> {
                val deps = scope.get<MyAccountsRepository>()
                ChannelsViewModel(deps)
            }
            16 -> {
                val deps = scope.get<SectionRepository>()
                SectionViewModel(deps)
            }
            17 -> {
                // DeleteAccountRepository is the import alias for
                // app.channels2.ChannelsRepository, so this looks up that class, not
                // MyAccountsRepository used at index 15.
                val deps = scope.get<DeleteAccountRepository>()
                DeleteAccountViewModel(deps)
            }
            18 -> {
                val deps = scope.get<GoalsRepository>()
                GoalsViewModel(deps)
            }
            19 -> {
                val deps = scope.get<FaqRepository>()
                FaqsViewModel(deps)
            }
            20 -> {
                val deps = scope.get<PostsRepository>()
                PostsViewModel(deps)
            }
            21 -> {
                // Indexes 21 and 22 build two different CreateAdViewModel classes from two
                // different AdRepository types. Swapping the packages between the branches would
                // resolve the wrong dependency.
                val deps = scope.get<app.createad.viewmodel.AdRepository>()
                app.createad.viewmodel.CreateAdViewModel(deps)
            }
            22 -> {
                val deps = scope.get<app.ads.create.AdRepository>()
                app.ads.create.CreateAdViewModel(deps)
            }
            23 -> {
                val deps = scope.get<InterestsRepository>()
                InterestsViewModel(deps)
            }
            24 -> {
                // This branch uses the app.budget BudgetRepository and BudgetViewModel, while
                // index 4 uses the ads.budget pair.
                val deps = scope.get<app.budget.BudgetRepository>()
                BudgetViewModel(deps)
            }
            25 -> {
                val deps = scope.get<LocationRepository>()
                CitiesViewModel(deps)
            }

            26 -> {
                val deps = scope.get<app.ads2.UserRepository>()
                AdViewModel(deps)
            }
            27 -> {
                // Indexes 27 and 28 and the else branch all take the same UserApiHolder type from
                // the scope, so a missing UserApiHolder definition breaks all three.
                val deps = scope.get<UserApiHolder>()

                IxneDorViewModel(deps)
            }
            28 -> {
                val deps = scope.get<UserApiHolder>()

                // Qualified because index 6 builds app.transactions.ui.TransactionsViewModel, a
                // different class with the same simple name.
                app.zenmerio.TransactionsViewModel(deps)
            }

            else -> {
                val deps = scope.get<UserApiHolder>()

                ImageTemplateViewModel(deps)
            }
        } as T
    }

    /**
     * Holds one shared definition per index. The generic argument on each line records the class
     * that branch returns, and it must be kept in step with the when above whenever cases are
     * added or renumbered.
     */
    companion object {
        val dalreRenViewModelDefinition = ViewModelDefinitions<DalreRenPresenter>(0)
        val selectPostViewModelDefinition = ViewModelDefinitions<SelectPostViewModel>(1)
        val selectFbPageViewModelDefinition = ViewModelDefinitions<SelectFbPageViewModel>(2)
        val priveLiaViewModelDefinition = ViewModelDefinitions<PriveLiaViewModel>(3)
        val adBudgetViewModelDefinition = ViewModelDefinitions<ads.budget.AdBudgetViewModel>(4)
        val userDataViewModelDefinition = ViewModelDefinitions<UserDataViewModel>(5)
        val transactionsViewModelDefinition = ViewModelDefinitions<app.transactions.ui.TransactionsViewModel>(6)
        val updatePhoneNumberViewModelDefinition = ViewModelDefinitions<UpdatePhoneNumberViewModel>(7)
        val adminLoginViewModelDefinition = ViewModelDefinitions<AdminLoginViewModel>(8)
        val mobileVerificationViewModelDefinition = ViewModelDefinitions<MobileVerificationViewModel>(9)
        val complaintViewModelDefinition = ViewModelDefinitions<ComplaintViewModel>(10)
        val mobileNumberViewModelDefinition = ViewModelDefinitions<MobileNumberViewModel>(11)
        val otpViewModelDefinition = ViewModelDefinitions<OtpViewModel>(12)
        val multiAccountsViewModelDefinition = ViewModelDefinitions<MultiAccountsViewModel>(13)
        val featureViewModelDefinition = ViewModelDefinitions<FeatureViewModel>(14)
        val channelsViewModelDefinition = ViewModelDefinitions<ChannelsViewModel>(15)
        val sectionViewModelDefinition = ViewModelDefinitions<SectionViewModel>(16)
        val deleteAccountViewModelDefinition = ViewModelDefinitions<DeleteAccountViewModel>(17)
        val goalsViewModelDefinition = ViewModelDefinitions<GoalsViewModel>(18)
        val faqsViewModelDefinition = ViewModelDefinitions<FaqsViewModel>(19)
        val postsViewModelDefinition = ViewModelDefinitions<PostsViewModel>(20)
        val createAdViewModelDefinition = ViewModelDefinitions<app.createad.viewmodel.CreateAdViewModel>(21)
        val adsCreateViewModelDefinition = ViewModelDefinitions<app.ads.create.CreateAdViewModel>(22)
        val interestsViewModelDefinition = ViewModelDefinitions<InterestsViewModel>(23)
        val budgetViewModelDefinition = ViewModelDefinitions<BudgetViewModel>(24)
        val citiesViewModelDefinition = ViewModelDefinitions<CitiesViewModel>(25)
        val adViewModelDefinition = ViewModelDefinitions<AdViewModel>(26)
        val ixneDorViewModelDefinition = ViewModelDefinitions<IxneDorViewModel>(27)
        val zenmeRioViewModelDefinition = ViewModelDefinitions<app.zenmerio.TransactionsViewModel>(28)
        /**
         * Index 29 has no numbered case and relies on else, so adding a case for 29 would change
         * what this definition returns.
         */
        val imageTemplateViewModelDefinition = ViewModelDefinitions<ImageTemplateViewModel>(29)
    }
}
