/*
 * Runs a menu view with a three-tab profile switcher (private, business, corporation) and buttons
 * that open rules, FAQ, prices and social pages, and keeps it in step with a MenuViewViewModel.
 * Tab taps go into the model through setProfile, accessAllowed and profileTypeIndex. The model's
 * LiveData comes back through observers that are added with observeForever on attach and removed
 * on detach. The model may be null until it is assigned, so every use of it is null-safe. Closing
 * the menu is left to hideMenuInvoker, which the host supplies.
 */
package eu.cyrotix.ui.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.ui.utils.findLifecycleOwner
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.CorporationProfile
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.databinding.ViewMenuBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0, 0) {

    companion object {
        /**
         * Index of the private tab. Tab 1 is business and tab 2 is corporation, which stays hidden
         * until profilesObserver sees active corporation profiles.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    var model: MenuViewViewModel? = null
        set(value) {
            field = value
            if (value != null) {
                binding.model = value
                binding.executePendingBindings()
                // A model set once the view is attached (the map's, in onViewCreated) is observed from now on.
                if (isAttachedToWindow) onAttachedToWindow()
            }
        }

    /**
     * Inflates the layout and attaches it to this FrameLayout. The model is still null at this
     * point, so the binding only gets a real model later, through the setter.
     */
    val binding: ViewMenuBinding = ViewMenuBinding.inflate(LayoutInflater.from(context), this, true)
        .also { it.model = model }
        .also { it.lifecycleOwner = findLifecycleOwner() }

    val corporationsGroupAdapter: CorporationsAdapter

    var hideMenuInvoker: (() -> Unit)? = null

    init {
        // Tapping a corporation row selects profile type code 2 with that corporation's id.
        corporationsGroupAdapter = CorporationsAdapter { corporationId -> model?.setProfile(2, corporationId, true) }
        binding.tabLayout.getTabAt(2)?.view?.hide()
        binding.tabLayout.getTabAt(DEFAULT_TAB_INDEX)?.text = context.getString(R.string.menu_private)
        binding.tabLayout.getTabAt(1)?.text = context.getString(R.string.menu_business)
        binding.tabLayout.getTabAt(2)?.text = context.getString(R.string.menu_corporation_tab)
        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    model?.let { menuModel ->
                        // Use the cached user status when available, otherwise fetch it first
                        val checkUserStatusUseCase = menuModel.checkUserStatusUseCase
                        // A null currentStatus means no status is cached yet. In that case one is
                        // fetched, and the subscription is stored in the model's disposables. The
                        // empty error handler leaves accessAllowed unchanged on failure. Every
                        // status except PROFILE_CONFIRMATION allows access.
                        val status = checkUserStatusUseCase.currentStatus
                        if (status == null) {
                            menuModel.addDisposable(menuModel.disposables, checkUserStatusUseCase.startStatusPolling(false).map { it.status }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ currentStatus ->
                                    menuModel.accessAllowed.value = currentStatus != Client.Status.PROFILE_CONFIRMATION
                                }, {}))
                        } else {
                            menuModel.accessAllowed.value = status != Client.Status.PROFILE_CONFIRMATION
                        }
                        menuModel.profileTypeIndex.value = position
                    }
                    // The profile switch is skipped while either loading field is non-null. On the
                    // corporation tab the id is the selected one, or else the first listed
                    // corporation's. For example, with no selection and corporations [A, B] it
                    // passes A's id. The other tabs pass null.
                    if (model?.returnBackLoading == null && model?.verificationModalLoading == null) {
                        model?.setProfile(position, if (profileTypeFromCode(position) == ProfileType.CORPORATION)
                            model?.selectedProfileId?.value
                                ?: corporationsGroupAdapter.corporations.firstOrNull()?.corporateProfileId
                        else
                            null, true)
                    }
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })

        // The model is always null during init, so this picks DEFAULT_TAB_INDEX and the setProfile
        // call inside does nothing.
        selectTab(model?.profileTypeIndexData?.value ?: DEFAULT_TAB_INDEX)

        binding.menuRules.setOnSafeClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(
                    if (Locale.getDefault().language == "pl")
                        "https://citydrive.example/images/regulamin/Regulamin-Uslugi-CARSHARING_nowy.pdf"
                    else
                        "https://citydrive.example/images/regulamin/Regulamin_CS_5012021_ENGpdf.pdf")))
        }
        binding.menuFAQ.setOnSafeClickListener {
            // The FAQ path includes the device language code, so "de" produces a ".../de/faq"
            // page.
            binding.model?.dispatcher?.toWebView("https://citydrive.example/" + Locale.getDefault().language + "/faq")
        }
        binding.menuPrices.setOnSafeClickListener {
            binding.model?.dispatcher?.toWebView(if (Locale.getDefault().language == "pl") "https://citydrive.example/ceny" else "https://citydrive.example/en/prices")
        }
        binding.menuClose.setOnSafeClickListener {
            hideMenuInvoker?.invoke()
        }
        binding.menuFacebook.setOnSafeClickListener {
            // Opens the installed app through its link prefix when possible, and the web profile
            // otherwise.
            openSocialLink("https://www.facebook.com/", "CITYDRIVE", "com.facebook.katana", "fb://page/")
        }
        binding.menuInstagram.setOnSafeClickListener {
            openSocialLink("https://www.instagram.com/", "citydrive", "com.instagram.android", "http://instagram.com/_u/")
        }
        binding.menuYouTube.setOnSafeClickListener {
            // An empty package name and prefix make openSocialLink always open the web address.
            openSocialLink("https://www.youtube.com/", "citydriveapp", "", "")
        }
        binding.menuTikTok.setOnSafeClickListener {
            openSocialLink("https://www.tiktok.com/", "@citydriveapp", "", "")
        }
    }

    /**
     * Only called from profilesObserver with a non-empty list, which the first() fallback relies
     * on.
     */
    private fun setupCorporateList(corporations: List<CorporationProfile>) {
        // Keep the last selected corporate profile only if it is still on the list
        val profileId = if (model?.selectedProfileId != null &&
            corporations.firstOrNull { it.corporateProfileId == model?.selectedProfileId?.value } != null)
            model?.selectedProfileId?.value
        else
            corporations.first().corporateProfileId
        corporationsGroupAdapter.corporations = corporations
        corporationsGroupAdapter.selectedId = profileId
        binding.menuList.adapter = corporationsGroupAdapter
    }

    fun selectTab(index: Int) {
        binding.tabLayout.getTabAt(index)?.select()
        // Every index other than the private tab shows the business icon, the corporation tab
        // included.
        Glide.with(context).load(if (index == DEFAULT_TAB_INDEX) R.drawable.ic_menu_birdman_private else R.drawable.ic_menu_birdman_business).into(binding.icon1)
        // Tab taps pass true as the last argument, while this programmatic selection passes false.
        model?.setProfile(index, null, false)
    }

    fun openSocialLink(url: String, username: String, packageName: String, fragment: String) {
        val intent = try {
            // getPackageInfo throws if the app isn't installed, and the catch then falls back to
            // url + username. With the app present, the link becomes the prefix followed by the
            // username.
            if (packageName.isNotEmpty() && fragment.isNotEmpty()) {
                context.packageManager.getPackageInfo(packageName, 0)
                Intent(Intent.ACTION_VIEW, Uri.parse(fragment + username))
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url + username))
            }
        } catch (e: Exception) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url + username))
        }
        context.startActivity(intent)
    }
    private val stringObserver = Observer<String> { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Selecting a tab runs onTabSelected, which updates the model and may call setProfile again.
     */
    private val integerObserver = Observer<Int> { position ->
        binding.tabLayout.getTabAt(position)?.select()
    }

    private val corporateIdObserver = Observer<String?> { corporateProfileId ->
        corporationsGroupAdapter.selectedId = corporateProfileId
        // Redraws the whole list so that both the old and the new highlight update.
        corporationsGroupAdapter.notifyDataSetChanged()
    }

    private val unitObserver = Observer<Unit> {
        hideMenuInvoker?.invoke()
    }

    val profilesObserver = Observer<Profiles> { profiles ->
        val activeCorps = profiles.listOfActiveCorporationProfiles
        if (activeCorps.isNullOrEmpty()) {
            binding.tabLayout.getTabAt(2)?.view?.hide()
            // If the corporation tab was current when it disappeared, the view falls back to the
            // private tab.
            if (model?.profileTypeIndexData?.value == ProfileType.CORPORATION.profileTypeToCode()) {
                selectTab(DEFAULT_TAB_INDEX)
            }
        } else {
            val corporationsTab = binding.tabLayout.getTabAt(2)
            corporationsTab?.view?.show()
            setupCorporateList(activeCorps)
        }
    }

    /**
     * Uses observeForever because the view is not a lifecycle owner. Each registration is matched
     * by a removal in onDetachedFromWindow. The model setter also calls this method when a model
     * arrives after attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.error?.observeForever(stringObserver)
        model?.selectedProfileId?.observeForever(corporateIdObserver)
        model?.profileTypeIndexData?.observeForever(integerObserver)
        model?.profiles?.observeForever(profilesObserver)
        model?.acceptTermEvent?.observeForever(unitObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.error?.removeObserver(stringObserver)
        model?.selectedProfileId?.removeObserver(corporateIdObserver)
        model?.profileTypeIndexData?.removeObserver(integerObserver)
        model?.profiles?.removeObserver(profilesObserver)
        model?.acceptTermEvent?.removeObserver(unitObserver)
    }
}
