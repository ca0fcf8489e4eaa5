/*
 * Turns a layout resource id and an inflated view into the matching generated data-binding object,
 * and maps tags and property ids back to names. A static table gives each layout resource id a
 * local id from 1 to 161. getDataBinder looks up that local id, checks that the view's tag names
 * the expected layout, and constructs the binding class; it handles ids 1–100 itself and hands ids
 * 101–150 and 151–161 to two helper methods. getLayoutId turns a tag back into a resource id
 * through reflection on R.layout, and convertBrIdToString names two property ids.
 * collectDependencies supplies two more mappers for layouts that are not in the table.
 */
package eu.cyrotix.ui2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;
import eu.cyrotix.ui.databinding.DialogAddCardBindingImpl;
import eu.cyrotix.ui.databinding.DialogAgreementsMarketingBindingImpl;
import eu.cyrotix.ui.databinding.DialogCarExplainerBindingImpl;
import eu.cyrotix.ui.databinding.DialogDradaFenBindingImpl;
import eu.cyrotix.ui.databinding.DialogCountryCodeSelectorBindingImpl;
import eu.cyrotix.ui.databinding.DialogCouponReceivedBindingImpl;
import eu.cyrotix.ui.databinding.DialogDurationChooserBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogErrorBindingImpl;
import eu.cyrotix.ui.databinding.DialogInvalidDateBindingImpl;
import eu.cyrotix.ui.databinding.DialogLoaderBindingImpl;
import eu.cyrotix.ui.databinding.DialogParkingCostsBindingImpl;
import eu.cyrotix.ui.databinding.DialogPaymentProfileChooserBindingImpl;
import eu.cyrotix.ui.databinding.DialogPostRentalSurveyBindingImpl;
import eu.cyrotix.ui.databinding.DialogTorbeNorBindingImpl;
import eu.cyrotix.ui.databinding.DialogRefuelInstructionBindingImpl;
import eu.cyrotix.ui.databinding.DialogRentalEndingBindingImpl;
import eu.cyrotix.ui.databinding.DialogRentalStartingBindingImpl;
import eu.cyrotix.ui.databinding.DialogReservationCancelSurveyBindingImpl;
import eu.cyrotix.ui.databinding.DialogSpecialParkingBindingImpl;
import eu.cyrotix.ui.databinding.DialogSubscriptionBindingImpl;
import eu.cyrotix.ui.databinding.DialogUserBlockedBindingImpl;
import eu.cyrotix.ui.databinding.DialogWashInstructionBindingImpl;
import eu.cyrotix.ui.databinding.FragmentAgreementsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentAskForAddCardBindingImpl;
import eu.cyrotix.ui.databinding.FragmentLordeTraPhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPrineLixBindingImpl;
import eu.cyrotix.ui.databinding.FragmentBikeReportFaultBindingImpl;
import eu.cyrotix.ui.databinding.FragmentBonusBindingImpl;
import eu.cyrotix.ui.databinding.FragmentBundlesBindingImpl;
import eu.cyrotix.ui.databinding.FragmentBusinessProfileBindingImpl;
import eu.cyrotix.ui.databinding.FragmentCarBonusBindingImpl;
import eu.cyrotix.ui.databinding.FragmentChangePasswordBindingImpl;
import eu.cyrotix.ui.databinding.FragmentCountryCodeSelectorBindingImpl;
import eu.cyrotix.ui.databinding.FragmentCouponBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDebtBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionAccountEndingConfirmationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionConfirmationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionEmailConfirmationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionFinishedBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionReasonBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDeletionReasonDescriptionBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDiscountBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDocumentsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDrivingLicenceCountryBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDrivingLicenceDocumentTypeBindingImpl;
import eu.cyrotix.ui.databinding.FragmentDrivingLicencePhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentEmailTakenBindingImpl;
import eu.cyrotix.ui.databinding.FragmentErrorBindingImpl;
import eu.cyrotix.ui.databinding.FragmentEspagoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentFilterVehiclesBindingImpl;
import eu.cyrotix.ui.databinding.FragmentHelpBindingImpl;
import eu.cyrotix.ui.databinding.FragmentHomeBindingImpl;
import eu.cyrotix.ui.databinding.FragmentInvoicesBindingImpl;
import eu.cyrotix.ui.databinding.FragmentLanguageBindingImpl;
import eu.cyrotix.ui.databinding.FragmentLoginBindingImpl;
import eu.cyrotix.ui.databinding.FragmentLoginPasswordBindingImpl;
import eu.cyrotix.ui.databinding.FragmentMapBindingImpl;
import eu.cyrotix.ui.databinding.FragmentMigrationEndBindingImpl;
import eu.cyrotix.ui.databinding.FragmentMigrationStartBindingImpl;
import eu.cyrotix.ui.databinding.FragmentMobileTrackingInfoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentOfferBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPasswordCodeBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPaymentsAddCardBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPaymentsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPhoneExistsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPostRentalSurveyExplainerBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPostRentalSurveyPhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentTorbeNorBindingImpl;
import eu.cyrotix.ui.databinding.FragmentTorbeNorPhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentTorbeNorReasonBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPrepaidBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPrivacyBindingImpl;
import eu.cyrotix.ui.databinding.FragmentProfilesBindingImpl;
import eu.cyrotix.ui.databinding.FragmentPromotionsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRatingDescriptionBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRatingFinishedBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRatingStarsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterAgreementsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterCustomerDataBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterEmailBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterEmailConfirmationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterExplainerBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterPasswordBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterPaymentBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterPaymentCardsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterPhoneBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRegisterPrepaidBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRentalEndingErrorBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRentalSummaryBindingImpl;
import eu.cyrotix.ui.databinding.FragmentRentalsListBindingImpl;
import eu.cyrotix.ui.databinding.FragmentReservationConfirmBindingImpl;
import eu.cyrotix.ui.databinding.FragmentResetPasswordBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSettingsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSignUpConfirmBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSplashBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSubscriptionBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSubscriptionSuccessBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSurveyBikeResignBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSurveyReasonDescriptionBindingImpl;
import eu.cyrotix.ui.databinding.FragmentSurveyResignBindingImpl;
import eu.cyrotix.ui.databinding.FragmentTpayBindingImpl;
import eu.cyrotix.ui.databinding.FragmentUpdateBindingImpl;
import eu.cyrotix.ui.databinding.FragmentUserNotExistBindingImpl;
import eu.cyrotix.ui.databinding.FragmentValuationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentValuationOfferBindingImpl;
import eu.cyrotix.ui.databinding.FragmentVehicleDetailsBindingImpl;
import eu.cyrotix.ui.databinding.FragmentWashReportConfirmationBindingImpl;
import eu.cyrotix.ui.databinding.FragmentWashReportPhotoBindingImpl;
import eu.cyrotix.ui.databinding.FragmentWebviewBindingImpl;
import eu.cyrotix.ui.databinding.FragmentZonesForVehicleBindingImpl;
import eu.cyrotix.ui.databinding.ListAddressHistoryBindingImpl;
import eu.cyrotix.ui.databinding.ListAgreementsBindingImpl;
import eu.cyrotix.ui.databinding.ListBonusBindingImpl;
import eu.cyrotix.ui.databinding.ListBundlesBindingImpl;
import eu.cyrotix.ui.databinding.ListCarDetailBindingImpl;
import eu.cyrotix.ui.databinding.ListCountryCodeSelectorBindingImpl;
import eu.cyrotix.ui.databinding.ListDebtBindingImpl;
import eu.cyrotix.ui.databinding.ListDeletionAccountReasonBindingImpl;
import eu.cyrotix.ui.databinding.ListDurationBindingImpl;
import eu.cyrotix.ui.databinding.ListFilterVehicleBindingImpl;
import eu.cyrotix.ui.databinding.ListInvoiceBindingImpl;
import eu.cyrotix.ui.databinding.ListLoaderBindingImpl;
import eu.cyrotix.ui.databinding.ListLoginSlideBindingImpl;
import eu.cyrotix.ui.databinding.ListMetamodelsGroupBindingImpl;
import eu.cyrotix.ui.databinding.ListParkedCarImageBindingImpl;
import eu.cyrotix.ui.databinding.ListPaymentMethodBindingImpl;
import eu.cyrotix.ui.databinding.ListPrepaidConfigBindingImpl;
import eu.cyrotix.ui.databinding.ListPrepaidPaymentProfileBindingImpl;
import eu.cyrotix.ui.databinding.ListRegisterPrepaidBindingImpl;
import eu.cyrotix.ui.databinding.ListRentalBindingImpl;
import eu.cyrotix.ui.databinding.ListRentalEndingErrorBindingImpl;
import eu.cyrotix.ui.databinding.ListSpecialParkingImageBindingImpl;
import eu.cyrotix.ui.databinding.ListSurveyFaultBindingImpl;
import eu.cyrotix.ui.databinding.ListSurveyFaultReasonBindingImpl;
import eu.cyrotix.ui.databinding.ListVehicleMapBindingImpl;
import eu.cyrotix.ui.databinding.ListVehicleValuationBindingImpl;
import eu.cyrotix.ui.databinding.SummaryChargeItemBindingImpl;
import eu.cyrotix.ui.databinding.SummaryCostItemBindingImpl;
import eu.cyrotix.ui.databinding.ViewActiveRentalBindingImpl;
import eu.cyrotix.ui.databinding.ViewActiveReservationBindingImpl;
import eu.cyrotix.ui.databinding.ViewAddBtnBindingImpl;
import eu.cyrotix.ui.databinding.ViewCorporationItemBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterAdditionalParamsBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterBonusBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterCarBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterEquipmentBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterGroupBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterGroupDetailsItemBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterGroupTypeItemBindingImpl;
import eu.cyrotix.ui.databinding.ViewFilterMetamodelsGroupBindingImpl;
import eu.cyrotix.ui.databinding.ViewHelpSectionBindingImpl;
import eu.cyrotix.ui.databinding.ViewMenuBindingImpl;
import eu.cyrotix.ui.databinding.ViewOfferBindingImpl;
import eu.cyrotix.ui.databinding.ViewOfferCarGroupBindingImpl;
import eu.cyrotix.ui.databinding.ViewOfferFiltersBindingImpl;
import eu.cyrotix.ui.databinding.ViewOfferRateBindingImpl;
import eu.cyrotix.ui.databinding.ViewPaymentTypeItemBindingImpl;
import eu.cyrotix.ui.databinding.ViewRegistrationInfoBindingImpl;
import eu.cyrotix.ui.databinding.ViewVehicleOpenerBindingImpl;
import eu.cyrotix.ui.databinding.ViewWashCarImagesBindingImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no instance fields, so every method works only from its arguments and the static
 * layoutIds table. One instance can serve any number of calls. The JVM runs the static initializer
 * below before any instance is created or the table is read, so the table is always complete
 * before getDataBinder or getLayoutId can use it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, valued by local id. SparseIntArray.get returns 0 for a key that
   * is absent, and every local id stored below is at least 1. As a result 0 always means "not one
   * of this mapper's layouts", and getDataBinder and getLayoutId both depend on that. The initial
   * capacity of 161 equals the number of puts in the static block, so the array does not need to
   * grow while the class is being initialized.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(161);
  
  static {
    // Local ids form one unbroken run from 1 to 161, grouped by name prefix: dialog layouts take
    // 1–22, fragment layouts 23–111, list layouts 112–137, summary layouts 138–139 and view
    // layouts 140–161. getDataBinder picks a switch block with (id-1)/50. If an entry moves to
    // another local id, its case must move to whichever switch owns the new block. If the same
    // resource id were put twice, the second put would replace the first local id.
    layoutIds.put(R.layout.dialog_add_card, 1);
    layoutIds.put(R.layout.dialog_agreements_marketing, 2);
    layoutIds.put(R.layout.dialog_car_explainer, 3);
    // Local id 4 is served by DialogDradaFenBindingImpl in getDataBinder. Searching for a class
    // named after this layout will not turn up the binding that is built for it, so follow the
    // local id instead.
    layoutIds.put(R.layout.dialog_central_lock, 4);
    layoutIds.put(R.layout.dialog_country_code_selector, 5);
    layoutIds.put(R.layout.dialog_coupon_received, 6);
    layoutIds.put(R.layout.dialog_duration_chooser, 7);
    // Local id 8 resolves to DialogErrorBindingImpl, which is imported from the
    // eu.cyrotix.base.ui.databinding package, while the resource id itself comes from
    // eu.cyrotix.ui.R. That base.ui package also provides the second mapper returned by
    // collectDependencies.
    layoutIds.put(R.layout.dialog_error, 8);
    layoutIds.put(R.layout.dialog_invalid_date, 9);
    layoutIds.put(R.layout.dialog_loader, 10);
    layoutIds.put(R.layout.dialog_parking_costs, 11);
    layoutIds.put(R.layout.dialog_payment_profile_chooser, 12);
    layoutIds.put(R.layout.dialog_post_rental_survey, 13);
    // Local id 14 is served by DialogTorbeNorBindingImpl, which is not named after this layout. A
    // search for the binding must go through the local id rather than the layout name.
    layoutIds.put(R.layout.dialog_pre_rental_survey, 14);
    layoutIds.put(R.layout.dialog_refuel_instruction, 15);
    layoutIds.put(R.layout.dialog_rental_ending, 16);
    layoutIds.put(R.layout.dialog_rental_starting, 17);
    layoutIds.put(R.layout.dialog_reservation_cancel_survey, 18);
    layoutIds.put(R.layout.dialog_special_parking, 19);
    layoutIds.put(R.layout.dialog_subscription, 20);
    layoutIds.put(R.layout.dialog_user_blocked, 21);
    layoutIds.put(R.layout.dialog_wash_instruction, 22);
    // First fragment layout, local id 23. Like the dialogs before it, this id falls in block 0
    // ((23-1)/50 = 0), so its case lives in the inline switch of getDataBinder.
    layoutIds.put(R.layout.fragment_agreements, 23);
    layoutIds.put(R.layout.fragment_ask_for_add_card, 24);
    // Local ids 25 and 26 are served by FragmentLordeTraPhotoBindingImpl and
    // FragmentPrineLixBindingImpl respectively. Neither class name matches its layout name, so the
    // local id is the link between them.
    layoutIds.put(R.layout.fragment_bike_parking_photo, 25);
    layoutIds.put(R.layout.fragment_bike_qr, 26);
    layoutIds.put(R.layout.fragment_bike_report_fault, 27);
    layoutIds.put(R.layout.fragment_bonus, 28);
    layoutIds.put(R.layout.fragment_bundles, 29);
    layoutIds.put(R.layout.fragment_business_profile, 30);
    layoutIds.put(R.layout.fragment_car_bonus, 31);
    layoutIds.put(R.layout.fragment_change_password, 32);
    layoutIds.put(R.layout.fragment_country_code_selector, 33);
    layoutIds.put(R.layout.fragment_coupon, 34);
    layoutIds.put(R.layout.fragment_debt, 35);
    layoutIds.put(R.layout.fragment_deletion_account_ending_confirmation, 36);
    layoutIds.put(R.layout.fragment_deletion_confirmation, 37);
    layoutIds.put(R.layout.fragment_deletion_email_confirmation, 38);
    layoutIds.put(R.layout.fragment_deletion_finished, 39);
    layoutIds.put(R.layout.fragment_deletion_reason, 40);
    layoutIds.put(R.layout.fragment_deletion_reason_description, 41);
    layoutIds.put(R.layout.fragment_discount, 42);
    layoutIds.put(R.layout.fragment_documents, 43);
    layoutIds.put(R.layout.fragment_driving_licence_country, 44);
    layoutIds.put(R.layout.fragment_driving_licence_document_type, 45);
    layoutIds.put(R.layout.fragment_driving_licence_photo, 46);
    layoutIds.put(R.layout.fragment_email_taken, 47);
    layoutIds.put(R.layout.fragment_error, 48);
    layoutIds.put(R.layout.fragment_espago, 49);
    // Local id 50 is the last id of block 0, since (50-1)/50 = 49/50 = 0 in integer division. Any
    // entry given id 50 must have its case in the first inline switch.
    layoutIds.put(R.layout.fragment_filter_vehicles, 50);
    // Local id 51 starts block 1, since (51-1)/50 = 1. Ids 51 through 100 are matched by the
    // second inline switch of getDataBinder.
    layoutIds.put(R.layout.fragment_help, 51);
    layoutIds.put(R.layout.fragment_home, 52);
    layoutIds.put(R.layout.fragment_invoices, 53);
    layoutIds.put(R.layout.fragment_language, 54);
    layoutIds.put(R.layout.fragment_login, 55);
    layoutIds.put(R.layout.fragment_login_password, 56);
    layoutIds.put(R.layout.fragment_map, 57);
    layoutIds.put(R.layout.fragment_migration_end, 58);
    layoutIds.put(R.layout.fragment_migration_start, 59);
    layoutIds.put(R.layout.fragment_mobile_tracking_info, 60);
    layoutIds.put(R.layout.fragment_offer, 61);
    layoutIds.put(R.layout.fragment_password_code, 62);
    // fragment_payments (63) and fragment_payments_add_card (64) have names where one is a prefix
    // of the other. They still get separate local ids. Their tag checks compare the whole string,
    // so neither tag can be accepted by the other's case.
    layoutIds.put(R.layout.fragment_payments, 63);
    layoutIds.put(R.layout.fragment_payments_add_card, 64);
    layoutIds.put(R.layout.fragment_phone_exists, 65);
    layoutIds.put(R.layout.fragment_photo, 66);
    layoutIds.put(R.layout.fragment_post_rental_survey_explainer, 67);
    layoutIds.put(R.layout.fragment_post_rental_survey_photo, 68);
    // The three pre-rental survey layouts take local ids 69, 70 and 71. Their cases build
    // FragmentTorbeNorBindingImpl, FragmentTorbeNorPhotoBindingImpl and
    // FragmentTorbeNorReasonBindingImpl respectively.
    layoutIds.put(R.layout.fragment_pre_rental_survey, 69);
    layoutIds.put(R.layout.fragment_pre_rental_survey_photo, 70);
    layoutIds.put(R.layout.fragment_pre_rental_survey_reason, 71);
    layoutIds.put(R.layout.fragment_prepaid, 72);
    layoutIds.put(R.layout.fragment_privacy, 73);
    layoutIds.put(R.layout.fragment_profiles, 74);
    layoutIds.put(R.layout.fragment_promotions, 75);
    layoutIds.put(R.layout.fragment_rating_description, 76);
    layoutIds.put(R.layout.fragment_rating_finished, 77);
    layoutIds.put(R.layout.fragment_rating_stars, 78);
    layoutIds.put(R.layout.fragment_register_agreements, 79);
    layoutIds.put(R.layout.fragment_register_customer_data, 80);
    layoutIds.put(R.layout.fragment_register_email, 81);
    layoutIds.put(R.layout.fragment_register_email_confirmation, 82);
    layoutIds.put(R.layout.fragment_register_explainer, 83);
    layoutIds.put(R.layout.fragment_register_password, 84);
    layoutIds.put(R.layout.fragment_register_payment, 85);
    layoutIds.put(R.layout.fragment_register_payment_cards, 86);
    layoutIds.put(R.layout.fragment_register_phone, 87);
    layoutIds.put(R.layout.fragment_register_prepaid, 88);
    layoutIds.put(R.layout.fragment_rental_ending_error, 89);
    layoutIds.put(R.layout.fragment_rental_summary, 90);
    layoutIds.put(R.layout.fragment_rentals_list, 91);
    layoutIds.put(R.layout.fragment_reservation_confirm, 92);
    layoutIds.put(R.layout.fragment_reset_password, 93);
    layoutIds.put(R.layout.fragment_settings, 94);
    layoutIds.put(R.layout.fragment_sign_up_confirm, 95);
    layoutIds.put(R.layout.fragment_splash, 96);
    layoutIds.put(R.layout.fragment_subscription, 97);
    layoutIds.put(R.layout.fragment_subscription_success, 98);
    layoutIds.put(R.layout.fragment_survey_bike_resign, 99);
    // Local id 100 is the last id of block 1, since (100-1)/50 = 99/50 = 1. It is the highest id
    // that getDataBinder resolves without calling a helper method.
    layoutIds.put(R.layout.fragment_survey_reason_description, 100);
    // Local id 101 starts block 2, since (101-1)/50 = 2. From here up to id 150, getDataBinder
    // passes the work to createResignToFilterBinding.
    layoutIds.put(R.layout.fragment_survey_resign, 101);
    layoutIds.put(R.layout.fragment_tpay, 102);
    layoutIds.put(R.layout.fragment_update, 103);
    layoutIds.put(R.layout.fragment_user_not_exist, 104);
    layoutIds.put(R.layout.fragment_valuation, 105);
    layoutIds.put(R.layout.fragment_valuation_offer, 106);
    layoutIds.put(R.layout.fragment_vehicle_details, 107);
    layoutIds.put(R.layout.fragment_wash_report_confirmation, 108);
    layoutIds.put(R.layout.fragment_wash_report_photo, 109);
    layoutIds.put(R.layout.fragment_webview, 110);
    layoutIds.put(R.layout.fragment_zones_for_vehicle, 111);
    // List layouts begin at local id 112 and, like the rest of ids 101–150, are resolved in
    // createResignToFilterBinding. A block can therefore contain several name prefixes.
    layoutIds.put(R.layout.list_address_history, 112);
    layoutIds.put(R.layout.list_agreements, 113);
    layoutIds.put(R.layout.list_bonus, 114);
    layoutIds.put(R.layout.list_bundles, 115);
    layoutIds.put(R.layout.list_car_detail, 116);
    layoutIds.put(R.layout.list_country_code_selector, 117);
    layoutIds.put(R.layout.list_debt, 118);
    layoutIds.put(R.layout.list_deletion_account_reason, 119);
    layoutIds.put(R.layout.list_duration, 120);
    layoutIds.put(R.layout.list_filter_vehicle, 121);
    layoutIds.put(R.layout.list_invoice, 122);
    layoutIds.put(R.layout.list_loader, 123);
    layoutIds.put(R.layout.list_login_slide, 124);
    layoutIds.put(R.layout.list_metamodels_group, 125);
    layoutIds.put(R.layout.list_parked_car_image, 126);
    layoutIds.put(R.layout.list_payment_method, 127);
    layoutIds.put(R.layout.list_prepaid_config, 128);
    layoutIds.put(R.layout.list_prepaid_payment_profile, 129);
    layoutIds.put(R.layout.list_register_prepaid, 130);
    layoutIds.put(R.layout.list_rental, 131);
    layoutIds.put(R.layout.list_rental_ending_error, 132);
    layoutIds.put(R.layout.list_special_parking_image, 133);
    layoutIds.put(R.layout.list_survey_fault, 134);
    layoutIds.put(R.layout.list_survey_fault_reason, 135);
    layoutIds.put(R.layout.list_vehicle_map, 136);
    layoutIds.put(R.layout.list_vehicle_valuation, 137);
    // The two summary layouts take ids 138 and 139. They sit between the list and view groups and
    // stay in block 2.
    layoutIds.put(R.layout.summary_charge_item, 138);
    layoutIds.put(R.layout.summary_cost_item, 139);
    // View layouts begin at local id 140. Ids 140–150 still belong to block 2 and
    // createResignToFilterBinding, while ids 151–161 go to block 3.
    layoutIds.put(R.layout.view_active_rental, 140);
    layoutIds.put(R.layout.view_active_reservation, 141);
    layoutIds.put(R.layout.view_add_btn, 142);
    layoutIds.put(R.layout.view_corporation_item, 143);
    layoutIds.put(R.layout.view_filter_additional_params, 144);
    layoutIds.put(R.layout.view_filter_bonus, 145);
    layoutIds.put(R.layout.view_filter_car, 146);
    layoutIds.put(R.layout.view_filter_equipment, 147);
    layoutIds.put(R.layout.view_filter_group, 148);
    layoutIds.put(R.layout.view_filter_group_details_item, 149);
    // Local id 150 is the last id of block 2, since (150-1)/50 = 149/50 = 2. Its case is the final
    // one in createResignToFilterBinding.
    layoutIds.put(R.layout.view_filter_group_type_item, 150);
    // Local id 151 starts block 3, since (151-1)/50 = 3. From here to the end of the table, cases
    // are in createFilterViewBinding.
    layoutIds.put(R.layout.view_filter_metamodels_group, 151);
    layoutIds.put(R.layout.view_help_section, 152);
    layoutIds.put(R.layout.view_menu, 153);
    layoutIds.put(R.layout.view_offer, 154);
    layoutIds.put(R.layout.view_offer_car_group, 155);
    layoutIds.put(R.layout.view_offer_filters, 156);
    layoutIds.put(R.layout.view_offer_rate, 157);
    layoutIds.put(R.layout.view_payment_type_item, 158);
    layoutIds.put(R.layout.view_registration_info, 159);
    layoutIds.put(R.layout.view_vehicle_opener, 160);
    // Highest local id. A new entry with id 162 would still compute block 3 (161/50 = 3) and would
    // need a case in createFilterViewBinding. An entry with id 201 would compute block 4, for
    // which getDataBinder has no case, so it would silently return null.
    layoutIds.put(R.layout.view_wash_car_images, 161);
  }
  
  /**
   * Returns the mappers that cover layouts outside this module's table. Each call builds a new
   * list with two new mapper instances: the androidx base adapters mapper and the
   * eu.cyrotix.base.ui mapper. Nothing is cached here, so callers that want to reuse the list must
   * hold on to it themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow, so the list is created at its final
    // size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new eu.cyrotix.base.ui.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Resolves a layout resource id to a new binding object for the given root view. It translates
   * the resource id to a local id and rejects tags that are missing or do not match. It then
   * either constructs the binding for ids 1–100 directly or delegates to one of the two helpers
   * for ids 101–161. It returns null only when the layout is not in the table, or when a block
   * switch ends without a matching case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id that is not in the table gives 0, because SparseIntArray.get falls back to 0
    // for missing keys. For example, a layout that belongs to another module gives 0 and skips
    // everything down to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only local ids of 1 or more enter the dispatch. Because the table holds exactly 1–161, the
    // block index computed below can only be 0, 1, 2 or 3.
    if(localizedLayoutId > 0) {
      // The tag is read once and then passed to the helpers as well, so each path checks the same
      // value. Expected tags have the form "layout/<layout name>_0".
      final Object tag = view.getTag();
      // A missing tag is reported before any case is tried, so a view without a tag always fails
      // here with RuntimeException. The IllegalArgumentException for a wrong tag is thrown only
      // when a tag is present but names a different layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are dispatched in blocks of 50
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers local ids 1–50. For example, id 23 gives (23-1)/50 = 0 and reaches this
        // block, and the inner switch then picks case 23 by its exact value.
        case 0: {
          // The inner switch matches the exact local id. Each case either returns a new binding or
          // throws, so no case falls through into the next one.
          switch(localizedLayoutId) {
            // Every case uses the same pattern: call equals on the expected tag literal with the
            // view's tag as the argument. The literal is never null, and a tag that is not a
            // String makes equals return false, so only an exact string match builds the binding.
            // Any other tag leads to the throw below.
            case 1: {
              if ("layout/dialog_add_card_0".equals(tag)) {
                return new DialogAddCardBindingImpl(bindingComponent, view);
              }
              // Intrinsics.stringPlus appends the string form of the tag to the message, so the
              // exception shows both the layout that was expected and the tag that was actually
              // found.
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_add_card is invalid. Received: ", tag));
            }
            case 2: {
              if ("layout/dialog_agreements_marketing_0".equals(tag)) {
                return new DialogAgreementsMarketingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_agreements_marketing is invalid. Received: ", tag));
            }
            case 3: {
              if ("layout/dialog_car_explainer_0".equals(tag)) {
                return new DialogCarExplainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_car_explainer is invalid. Received: ", tag));
            }
            // For the dialog_central_lock tag, this case constructs DialogDradaFenBindingImpl. The
            // tag and the message use the layout name, while the class has a different name.
            case 4: {
              if ("layout/dialog_central_lock_0".equals(tag)) {
                return new DialogDradaFenBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_central_lock is invalid. Received: ", tag));
            }
            case 5: {
              if ("layout/dialog_country_code_selector_0".equals(tag)) {
                return new DialogCountryCodeSelectorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_country_code_selector is invalid. Received: ", tag));
            }
            case 6: {
              if ("layout/dialog_coupon_received_0".equals(tag)) {
                return new DialogCouponReceivedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_coupon_received is invalid. Received: ", tag));
            }
            case 7: {
              if ("layout/dialog_duration_chooser_0".equals(tag)) {
                return new DialogDurationChooserBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_duration_chooser is invalid. Received: ", tag));
            }
            // DialogErrorBindingImpl is imported from eu.cyrotix.base.ui.databinding. This is the
            // one binding in the dialog group that comes from that package rather than
            // eu.cyrotix.ui.databinding.
            case 8: {
              if ("layout/dialog_error_0".equals(tag)) {
                return new DialogErrorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_error is invalid. Received: ", tag));
            }
            case 9: {
              if ("layout/dialog_invalid_date_0".equals(tag)) {
                return new DialogInvalidDateBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_invalid_date is invalid. Received: ", tag));
            }
            case 10: {
              if ("layout/dialog_loader_0".equals(tag)) {
                return new DialogLoaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_loader is invalid. Received: ", tag));
            }
            case 11: {
              if ("layout/dialog_parking_costs_0".equals(tag)) {
                return new DialogParkingCostsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_parking_costs is invalid. Received: ", tag));
            }
            case 12: {
              if ("layout/dialog_payment_profile_chooser_0".equals(tag)) {
                return new DialogPaymentProfileChooserBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_payment_profile_chooser is invalid. Received: ", tag));
            }
            case 13: {
              if ("layout/dialog_post_rental_survey_0".equals(tag)) {
                return new DialogPostRentalSurveyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_post_rental_survey is invalid. Received: ", tag));
            }
            // A matching dialog_pre_rental_survey tag produces DialogTorbeNorBindingImpl. Both the
            // tag check and the error message refer to the layout name.
            case 14: {
              if ("layout/dialog_pre_rental_survey_0".equals(tag)) {
                return new DialogTorbeNorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_pre_rental_survey is invalid. Received: ", tag));
            }
            case 15: {
              if ("layout/dialog_refuel_instruction_0".equals(tag)) {
                return new DialogRefuelInstructionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_refuel_instruction is invalid. Received: ", tag));
            }
            case 16: {
              if ("layout/dialog_rental_ending_0".equals(tag)) {
                return new DialogRentalEndingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_rental_ending is invalid. Received: ", tag));
            }
            case 17: {
              if ("layout/dialog_rental_starting_0".equals(tag)) {
                return new DialogRentalStartingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_rental_starting is invalid. Received: ", tag));
            }
            case 18: {
              if ("layout/dialog_reservation_cancel_survey_0".equals(tag)) {
                return new DialogReservationCancelSurveyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_reservation_cancel_survey is invalid. Received: ", tag));
            }
            case 19: {
              if ("layout/dialog_special_parking_0".equals(tag)) {
                return new DialogSpecialParkingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_special_parking is invalid. Received: ", tag));
            }
            case 20: {
              if ("layout/dialog_subscription_0".equals(tag)) {
                return new DialogSubscriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_subscription is invalid. Received: ", tag));
            }
            case 21: {
              if ("layout/dialog_user_blocked_0".equals(tag)) {
                return new DialogUserBlockedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_user_blocked is invalid. Received: ", tag));
            }
            case 22: {
              if ("layout/dialog_wash_instruction_0".equals(tag)) {
                return new DialogWashInstructionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_wash_instruction is invalid. Received: ", tag));
            }
            case 23: {
              if ("layout/fragment_agreements_0".equals(tag)) {
                return new FragmentAgreementsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_agreements is invalid. Received: ", tag));
            }
            case 24: {
              if ("layout/fragment_ask_for_add_card_0".equals(tag)) {
                return new FragmentAskForAddCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ask_for_add_card is invalid. Received: ", tag));
            }
            // fragment_bike_parking_photo is bound by FragmentLordeTraPhotoBindingImpl. The next
            // case binds fragment_bike_qr with FragmentPrineLixBindingImpl.
            case 25: {
              if ("layout/fragment_bike_parking_photo_0".equals(tag)) {
                return new FragmentLordeTraPhotoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_bike_parking_photo is invalid. Received: ", tag));
            }
            case 26: {
              if ("layout/fragment_bike_qr_0".equals(tag)) {
                return new FragmentPrineLixBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_bike_qr is invalid. Received: ", tag));
            }
            case 27: {
              if ("layout/fragment_bike_report_fault_0".equals(tag)) {
                return new FragmentBikeReportFaultBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_bike_report_fault is invalid. Received: ", tag));
            }
            case 28: {
              if ("layout/fragment_bonus_0".equals(tag)) {
                return new FragmentBonusBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_bonus is invalid. Received: ", tag));
            }
            case 29: {
              if ("layout/fragment_bundles_0".equals(tag)) {
                return new FragmentBundlesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_bundles is invalid. Received: ", tag));
            }
            case 30: {
              if ("layout/fragment_business_profile_0".equals(tag)) {
                return new FragmentBusinessProfileBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_business_profile is invalid. Received: ", tag));
            }
            case 31: {
              if ("layout/fragment_car_bonus_0".equals(tag)) {
                return new FragmentCarBonusBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_car_bonus is invalid. Received: ", tag));
            }
            case 32: {
              if ("layout/fragment_change_password_0".equals(tag)) {
                return new FragmentChangePasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_change_password is invalid. Received: ", tag));
            }
            case 33: {
              if ("layout/fragment_country_code_selector_0".equals(tag)) {
                return new FragmentCountryCodeSelectorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_country_code_selector is invalid. Received: ", tag));
            }
            case 34: {
              if ("layout/fragment_coupon_0".equals(tag)) {
                return new FragmentCouponBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_coupon is invalid. Received: ", tag));
            }
            case 35: {
              if ("layout/fragment_debt_0".equals(tag)) {
                return new FragmentDebtBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_debt is invalid. Received: ", tag));
            }
            case 36: {
              if ("layout/fragment_deletion_account_ending_confirmation_0".equals(tag)) {
                return new FragmentDeletionAccountEndingConfirmationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_account_ending_confirmation is invalid. Received: ", tag));
            }
            case 37: {
              if ("layout/fragment_deletion_confirmation_0".equals(tag)) {
                return new FragmentDeletionConfirmationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_confirmation is invalid. Received: ", tag));
            }
            case 38: {
              if ("layout/fragment_deletion_email_confirmation_0".equals(tag)) {
                return new FragmentDeletionEmailConfirmationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_email_confirmation is invalid. Received: ", tag));
            }
            case 39: {
              if ("layout/fragment_deletion_finished_0".equals(tag)) {
                return new FragmentDeletionFinishedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_finished is invalid. Received: ", tag));
            }
            case 40: {
              if ("layout/fragment_deletion_reason_0".equals(tag)) {
                return new FragmentDeletionReasonBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_reason is invalid. Received: ", tag));
            }
            case 41: {
              if ("layout/fragment_deletion_reason_description_0".equals(tag)) {
                return new FragmentDeletionReasonDescriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_deletion_reason_description is invalid. Received: ", tag));
            }
            case 42: {
              if ("layout/fragment_discount_0".equals(tag)) {
                return new FragmentDiscountBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_discount is invalid. Received: ", tag));
            }
            case 43: {
              if ("layout/fragment_documents_0".equals(tag)) {
                return new FragmentDocumentsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_documents is invalid. Received: ", tag));
            }
            case 44: {
              if ("layout/fragment_driving_licence_country_0".equals(tag)) {
                return new FragmentDrivingLicenceCountryBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_driving_licence_country is invalid. Received: ", tag));
            }
            case 45: {
              if ("layout/fragment_driving_licence_document_type_0".equals(tag)) {
                return new FragmentDrivingLicenceDocumentTypeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_driving_licence_document_type is invalid. Received: ", tag));
            }
            case 46: {
              if ("layout/fragment_driving_licence_photo_0".equals(tag)) {
                return new FragmentDrivingLicencePhotoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_driving_licence_photo is invalid. Received: ", tag));
            }
            case 47: {
              if ("layout/fragment_email_taken_0".equals(tag)) {
                return new FragmentEmailTakenBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_email_taken is invalid. Received: ", tag));
            }
            case 48: {
              if ("layout/fragment_error_0".equals(tag)) {
                return new FragmentErrorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_error is invalid. Received: ", tag));
            }
            case 49: {
              if ("layout/fragment_espago_0".equals(tag)) {
                return new FragmentEspagoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_espago is invalid. Received: ", tag));
            }
            // Last case of block 0. Its local id 50 is the highest value that (id-1)/50 maps to 0.
            case 50: {
              if ("layout/fragment_filter_vehicles_0".equals(tag)) {
                return new FragmentFilterVehiclesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_filter_vehicles is invalid. Received: ", tag));
            }
          }
          // This break runs only when the inner switch matches no case. Every local id from 1 to
          // 50 has a case, so the only way to reach it is a block-0 id with no case, which would
          // then fall through to return null at the end of the method.
          break;
        }
        // Block 1 covers local ids 51–100. For example, id 52 gives 51/50 = 1, and the inner
        // switch then picks case 52 to build the fragment_home binding.
        case 1: {
          switch(localizedLayoutId) {
            // First case of block 1. Its local id 51 is the lowest value that (id-1)/50 maps to 1.
            case 51: {
              if ("layout/fragment_help_0".equals(tag)) {
                return new FragmentHelpBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_help is invalid. Received: ", tag));
            }
            case 52: {
              if ("layout/fragment_home_0".equals(tag)) {
                return new FragmentHomeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home is invalid. Received: ", tag));
            }
            case 53: {
              if ("layout/fragment_invoices_0".equals(tag)) {
                return new FragmentInvoicesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_invoices is invalid. Received: ", tag));
            }
            case 54: {
              if ("layout/fragment_language_0".equals(tag)) {
                return new FragmentLanguageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_language is invalid. Received: ", tag));
            }
            case 55: {
              if ("layout/fragment_login_0".equals(tag)) {
                return new FragmentLoginBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login is invalid. Received: ", tag));
            }
            case 56: {
              if ("layout/fragment_login_password_0".equals(tag)) {
                return new FragmentLoginPasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_login_password is invalid. Received: ", tag));
            }
            case 57: {
              if ("layout/fragment_map_0".equals(tag)) {
                return new FragmentMapBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_map is invalid. Received: ", tag));
            }
            case 58: {
              if ("layout/fragment_migration_end_0".equals(tag)) {
                return new FragmentMigrationEndBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_migration_end is invalid. Received: ", tag));
            }
            case 59: {
              if ("layout/fragment_migration_start_0".equals(tag)) {
                return new FragmentMigrationStartBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_migration_start is invalid. Received: ", tag));
            }
            case 60: {
              if ("layout/fragment_mobile_tracking_info_0".equals(tag)) {
                return new FragmentMobileTrackingInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_mobile_tracking_info is invalid. Received: ", tag));
            }
            case 61: {
              if ("layout/fragment_offer_0".equals(tag)) {
                return new FragmentOfferBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_offer is invalid. Received: ", tag));
            }
            case 62: {
              if ("layout/fragment_password_code_0".equals(tag)) {
                return new FragmentPasswordCodeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_password_code is invalid. Received: ", tag));
            }
            // The tag comparison uses equals on the whole string, so the tag
            // "layout/fragment_payments_add_card_0" does not satisfy this case. That tag can only
            // reach the binding through local id 64 in the next case.
            case 63: {
              if ("layout/fragment_payments_0".equals(tag)) {
                return new FragmentPaymentsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_payments is invalid. Received: ", tag));
            }
            case 64: {
              if ("layout/fragment_payments_add_card_0".equals(tag)) {
                return new FragmentPaymentsAddCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_payments_add_card is invalid. Received: ", tag));
            }
            case 65: {
              if ("layout/fragment_phone_exists_0".equals(tag)) {
                return new FragmentPhoneExistsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_phone_exists is invalid. Received: ", tag));
            }
            case 66: {
              if ("layout/fragment_photo_0".equals(tag)) {
                return new FragmentPhotoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_photo is invalid. Received: ", tag));
            }
            case 67: {
              if ("layout/fragment_post_rental_survey_explainer_0".equals(tag)) {
                return new FragmentPostRentalSurveyExplainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_post_rental_survey_explainer is invalid. Received: ", tag));
            }
            case 68: {
              if ("layout/fragment_post_rental_survey_photo_0".equals(tag)) {
                return new FragmentPostRentalSurveyPhotoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_post_rental_survey_photo is invalid. Received: ", tag));
            }
            // fragment_pre_rental_survey and the two cases after it build
            // FragmentTorbeNorBindingImpl, FragmentTorbeNorPhotoBindingImpl and
            // FragmentTorbeNorReasonBindingImpl. The check still uses each layout's own tag
            // string.
            case 69: {
              if ("layout/fragment_pre_rental_survey_0".equals(tag)) {
                return new FragmentTorbeNorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_pre_rental_survey is invalid. Received: ", tag));
            }
            case 70: {
              if ("layout/fragment_pre_rental_survey_photo_0".equals(tag)) {
                return new FragmentTorbeNorPhotoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_pre_rental_survey_photo is invalid. Received: ", tag));
            }
            case 71: {
              if ("layout/fragment_pre_rental_survey_reason_0".equals(tag)) {
                return new FragmentTorbeNorReasonBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_pre_rental_survey_reason is invalid. Received: ", tag));
            }
            case 72: {
              if ("layout/fragment_prepaid_0".equals(tag)) {
                return new FragmentPrepaidBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_prepaid is invalid. Received: ", tag));
            }
            case 73: {
              if ("layout/fragment_privacy_0".equals(tag)) {
                return new FragmentPrivacyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_privacy is invalid. Received: ", tag));
            }
            case 74: {
              if ("layout/fragment_profiles_0".equals(tag)) {
                return new FragmentProfilesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_profiles is invalid. Received: ", tag));
            }
            case 75: {
              if ("layout/fragment_promotions_0".equals(tag)) {
                return new FragmentPromotionsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_promotions is invalid. Received: ", tag));
            }
            case 76: {
              if ("layout/fragment_rating_description_0".equals(tag)) {
                return new FragmentRatingDescriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rating_description is invalid. Received: ", tag));
            }
            case 77: {
              if ("layout/fragment_rating_finished_0".equals(tag)) {
                return new FragmentRatingFinishedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rating_finished is invalid. Received: ", tag));
            }
            case 78: {
              if ("layout/fragment_rating_stars_0".equals(tag)) {
                return new FragmentRatingStarsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rating_stars is invalid. Received: ", tag));
            }
            case 79: {
              if ("layout/fragment_register_agreements_0".equals(tag)) {
                return new FragmentRegisterAgreementsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_agreements is invalid. Received: ", tag));
            }
            case 80: {
              if ("layout/fragment_register_customer_data_0".equals(tag)) {
                return new FragmentRegisterCustomerDataBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_customer_data is invalid. Received: ", tag));
            }
            case 81: {
              if ("layout/fragment_register_email_0".equals(tag)) {
                return new FragmentRegisterEmailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_email is invalid. Received: ", tag));
            }
            case 82: {
              if ("layout/fragment_register_email_confirmation_0".equals(tag)) {
                return new FragmentRegisterEmailConfirmationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_email_confirmation is invalid. Received: ", tag));
            }
            case 83: {
              if ("layout/fragment_register_explainer_0".equals(tag)) {
                return new FragmentRegisterExplainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_explainer is invalid. Received: ", tag));
            }
            case 84: {
              if ("layout/fragment_register_password_0".equals(tag)) {
                return new FragmentRegisterPasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_password is invalid. Received: ", tag));
            }
            case 85: {
              if ("layout/fragment_register_payment_0".equals(tag)) {
                return new FragmentRegisterPaymentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_payment is invalid. Received: ", tag));
            }
            case 86: {
              if ("layout/fragment_register_payment_cards_0".equals(tag)) {
                return new FragmentRegisterPaymentCardsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_payment_cards is invalid. Received: ", tag));
            }
            case 87: {
              if ("layout/fragment_register_phone_0".equals(tag)) {
                return new FragmentRegisterPhoneBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_phone is invalid. Received: ", tag));
            }
            case 88: {
              if ("layout/fragment_register_prepaid_0".equals(tag)) {
                return new FragmentRegisterPrepaidBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_register_prepaid is invalid. Received: ", tag));
            }
            case 89: {
              if ("layout/fragment_rental_ending_error_0".equals(tag)) {
                return new FragmentRentalEndingErrorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rental_ending_error is invalid. Received: ", tag));
            }
            case 90: {
              if ("layout/fragment_rental_summary_0".equals(tag)) {
                return new FragmentRentalSummaryBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rental_summary is invalid. Received: ", tag));
            }
            case 91: {
              if ("layout/fragment_rentals_list_0".equals(tag)) {
                return new FragmentRentalsListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rentals_list is invalid. Received: ", tag));
            }
            case 92: {
              if ("layout/fragment_reservation_confirm_0".equals(tag)) {
                return new FragmentReservationConfirmBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_reservation_confirm is invalid. Received: ", tag));
            }
            case 93: {
              if ("layout/fragment_reset_password_0".equals(tag)) {
                return new FragmentResetPasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_reset_password is invalid. Received: ", tag));
            }
            case 94: {
              if ("layout/fragment_settings_0".equals(tag)) {
                return new FragmentSettingsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_settings is invalid. Received: ", tag));
            }
            case 95: {
              if ("layout/fragment_sign_up_confirm_0".equals(tag)) {
                return new FragmentSignUpConfirmBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_sign_up_confirm is invalid. Received: ", tag));
            }
            case 96: {
              if ("layout/fragment_splash_0".equals(tag)) {
                return new FragmentSplashBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_splash is invalid. Received: ", tag));
            }
            case 97: {
              if ("layout/fragment_subscription_0".equals(tag)) {
                return new FragmentSubscriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_subscription is invalid. Received: ", tag));
            }
            case 98: {
              if ("layout/fragment_subscription_success_0".equals(tag)) {
                return new FragmentSubscriptionSuccessBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_subscription_success is invalid. Received: ", tag));
            }
            case 99: {
              if ("layout/fragment_survey_bike_resign_0".equals(tag)) {
                return new FragmentSurveyBikeResignBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_survey_bike_resign is invalid. Received: ", tag));
            }
            // Last inline case. Local id 100 is the highest value that (id-1)/50 maps to 1, so any
            // higher id is resolved in one of the helper methods.
            case 100: {
              if ("layout/fragment_survey_reason_description_0".equals(tag)) {
                return new FragmentSurveyReasonDescriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_survey_reason_description is invalid. Received: ", tag));
            }
          }
          // Like the break in block 0, this runs only for a block-1 id without a case. Every id
          // from 51 to 100 has one, so in practice this path does not lead to the final return
          // null.
          break;
        }
        // Block 2 covers ids 101–150. The tag has already been checked for null above, so
        // createResignToFilterBinding only needs to compare it with the expected strings.
        case 2: {
          return createResignToFilterBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 3 covers ids 151–161. For example, id 161 gives 160/50 = 3 and is handled by
        // createFilterViewBinding.
        case 3: {
          return createFilterViewBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in the table (local id 0), or after one of the inner breaks.
    // A null result tells the caller that this mapper cannot build a binding for that layout.
    return null;
  }

  /**
   * Builds bindings for local ids 151–161 using the same tag-check-then-construct pattern as the
   * inline cases. getDataBinder calls it with a tag it has already found to be non-null. A direct
   * caller that passes a null tag gets IllegalArgumentException instead, because equals with null
   * is false. Ids outside 151–161 return null without checking the tag.
   */
  public final ViewDataBinding createFilterViewBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Lowest id handled here. 151 is the first value where (id-1)/50 becomes 3.
      case 151: {
        if ("layout/view_filter_metamodels_group_0".equals(tag)) {
          return new ViewFilterMetamodelsGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_metamodels_group is invalid. Received: ", tag));
      }
      case 152: {
        if ("layout/view_help_section_0".equals(tag)) {
          return new ViewHelpSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_help_section is invalid. Received: ", tag));
      }
      case 153: {
        if ("layout/view_menu_0".equals(tag)) {
          return new ViewMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_menu is invalid. Received: ", tag));
      }
      case 154: {
        if ("layout/view_offer_0".equals(tag)) {
          return new ViewOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_offer is invalid. Received: ", tag));
      }
      case 155: {
        if ("layout/view_offer_car_group_0".equals(tag)) {
          return new ViewOfferCarGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_offer_car_group is invalid. Received: ", tag));
      }
      case 156: {
        if ("layout/view_offer_filters_0".equals(tag)) {
          return new ViewOfferFiltersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_offer_filters is invalid. Received: ", tag));
      }
      case 157: {
        if ("layout/view_offer_rate_0".equals(tag)) {
          return new ViewOfferRateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_offer_rate is invalid. Received: ", tag));
      }
      case 158: {
        if ("layout/view_payment_type_item_0".equals(tag)) {
          return new ViewPaymentTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_payment_type_item is invalid. Received: ", tag));
      }
      case 159: {
        if ("layout/view_registration_info_0".equals(tag)) {
          return new ViewRegistrationInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_registration_info is invalid. Received: ", tag));
      }
      case 160: {
        if ("layout/view_vehicle_opener_0".equals(tag)) {
          return new ViewVehicleOpenerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_vehicle_opener is invalid. Received: ", tag));
      }
      // Highest local id in the table. A new layout added after it with id 162 would need its case
      // in this method.
      case 161: {
        if ("layout/view_wash_car_images_0".equals(tag)) {
          return new ViewWashCarImagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_wash_car_images is invalid. Received: ", tag));
      }
    }
    // Reached for any local id from outside 151–161. getDataBinder never sends such an id here,
    // but a direct call with one gets null.
    return null;
  }

  /**
   * Builds bindings for local ids 101–150. This range covers the last fragment layouts, all list
   * and summary layouts, and the first eleven view layouts. The tag checks and exceptions work as
   * in createFilterViewBinding, including the IllegalArgumentException for a null tag on a direct
   * call, and ids outside the range return null.
   */
  public final ViewDataBinding createResignToFilterBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Lowest id handled here. 101 is the first value where (id-1)/50 becomes 2.
      case 101: {
        if ("layout/fragment_survey_resign_0".equals(tag)) {
          return new FragmentSurveyResignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_survey_resign is invalid. Received: ", tag));
      }
      case 102: {
        if ("layout/fragment_tpay_0".equals(tag)) {
          return new FragmentTpayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_tpay is invalid. Received: ", tag));
      }
      case 103: {
        if ("layout/fragment_update_0".equals(tag)) {
          return new FragmentUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_update is invalid. Received: ", tag));
      }
      case 104: {
        if ("layout/fragment_user_not_exist_0".equals(tag)) {
          return new FragmentUserNotExistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_not_exist is invalid. Received: ", tag));
      }
      case 105: {
        if ("layout/fragment_valuation_0".equals(tag)) {
          return new FragmentValuationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_valuation is invalid. Received: ", tag));
      }
      case 106: {
        if ("layout/fragment_valuation_offer_0".equals(tag)) {
          return new FragmentValuationOfferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_valuation_offer is invalid. Received: ", tag));
      }
      case 107: {
        if ("layout/fragment_vehicle_details_0".equals(tag)) {
          return new FragmentVehicleDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_vehicle_details is invalid. Received: ", tag));
      }
      case 108: {
        if ("layout/fragment_wash_report_confirmation_0".equals(tag)) {
          return new FragmentWashReportConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_wash_report_confirmation is invalid. Received: ", tag));
      }
      case 109: {
        if ("layout/fragment_wash_report_photo_0".equals(tag)) {
          return new FragmentWashReportPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_wash_report_photo is invalid. Received: ", tag));
      }
      case 110: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_webview is invalid. Received: ", tag));
      }
      case 111: {
        if ("layout/fragment_zones_for_vehicle_0".equals(tag)) {
          return new FragmentZonesForVehicleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_zones_for_vehicle is invalid. Received: ", tag));
      }
      // List layouts start at local id 112 and take each following id up to 137. They are all
      // resolved in this method because their ids fall within 101–150.
      case 112: {
        if ("layout/list_address_history_0".equals(tag)) {
          return new ListAddressHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_address_history is invalid. Received: ", tag));
      }
      case 113: {
        if ("layout/list_agreements_0".equals(tag)) {
          return new ListAgreementsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_agreements is invalid. Received: ", tag));
      }
      case 114: {
        if ("layout/list_bonus_0".equals(tag)) {
          return new ListBonusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_bonus is invalid. Received: ", tag));
      }
      case 115: {
        if ("layout/list_bundles_0".equals(tag)) {
          return new ListBundlesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_bundles is invalid. Received: ", tag));
      }
      case 116: {
        if ("layout/list_car_detail_0".equals(tag)) {
          return new ListCarDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_car_detail is invalid. Received: ", tag));
      }
      case 117: {
        if ("layout/list_country_code_selector_0".equals(tag)) {
          return new ListCountryCodeSelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_country_code_selector is invalid. Received: ", tag));
      }
      case 118: {
        if ("layout/list_debt_0".equals(tag)) {
          return new ListDebtBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_debt is invalid. Received: ", tag));
      }
      case 119: {
        if ("layout/list_deletion_account_reason_0".equals(tag)) {
          return new ListDeletionAccountReasonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_deletion_account_reason is invalid. Received: ", tag));
      }
      case 120: {
        if ("layout/list_duration_0".equals(tag)) {
          return new ListDurationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_duration is invalid. Received: ", tag));
      }
      case 121: {
        if ("layout/list_filter_vehicle_0".equals(tag)) {
          return new ListFilterVehicleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_filter_vehicle is invalid. Received: ", tag));
      }
      case 122: {
        if ("layout/list_invoice_0".equals(tag)) {
          return new ListInvoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_invoice is invalid. Received: ", tag));
      }
      case 123: {
        if ("layout/list_loader_0".equals(tag)) {
          return new ListLoaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_loader is invalid. Received: ", tag));
      }
      case 124: {
        if ("layout/list_login_slide_0".equals(tag)) {
          return new ListLoginSlideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_login_slide is invalid. Received: ", tag));
      }
      case 125: {
        if ("layout/list_metamodels_group_0".equals(tag)) {
          return new ListMetamodelsGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_metamodels_group is invalid. Received: ", tag));
      }
      case 126: {
        if ("layout/list_parked_car_image_0".equals(tag)) {
          return new ListParkedCarImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_parked_car_image is invalid. Received: ", tag));
      }
      case 127: {
        if ("layout/list_payment_method_0".equals(tag)) {
          return new ListPaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_payment_method is invalid. Received: ", tag));
      }
      case 128: {
        if ("layout/list_prepaid_config_0".equals(tag)) {
          return new ListPrepaidConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_prepaid_config is invalid. Received: ", tag));
      }
      case 129: {
        if ("layout/list_prepaid_payment_profile_0".equals(tag)) {
          return new ListPrepaidPaymentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_prepaid_payment_profile is invalid. Received: ", tag));
      }
      case 130: {
        if ("layout/list_register_prepaid_0".equals(tag)) {
          return new ListRegisterPrepaidBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_register_prepaid is invalid. Received: ", tag));
      }
      case 131: {
        if ("layout/list_rental_0".equals(tag)) {
          return new ListRentalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_rental is invalid. Received: ", tag));
      }
      case 132: {
        if ("layout/list_rental_ending_error_0".equals(tag)) {
          return new ListRentalEndingErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_rental_ending_error is invalid. Received: ", tag));
      }
      case 133: {
        if ("layout/list_special_parking_image_0".equals(tag)) {
          return new ListSpecialParkingImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_special_parking_image is invalid. Received: ", tag));
      }
      case 134: {
        if ("layout/list_survey_fault_0".equals(tag)) {
          return new ListSurveyFaultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_survey_fault is invalid. Received: ", tag));
      }
      case 135: {
        if ("layout/list_survey_fault_reason_0".equals(tag)) {
          return new ListSurveyFaultReasonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_survey_fault_reason is invalid. Received: ", tag));
      }
      case 136: {
        if ("layout/list_vehicle_map_0".equals(tag)) {
          return new ListVehicleMapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_vehicle_map is invalid. Received: ", tag));
      }
      case 137: {
        if ("layout/list_vehicle_valuation_0".equals(tag)) {
          return new ListVehicleValuationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_vehicle_valuation is invalid. Received: ", tag));
      }
      // The two summary layouts, 138 and 139, sit between the last list layout and the first view
      // layout in the numbering, so they are also handled here.
      case 138: {
        if ("layout/summary_charge_item_0".equals(tag)) {
          return new SummaryChargeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for summary_charge_item is invalid. Received: ", tag));
      }
      case 139: {
        if ("layout/summary_cost_item_0".equals(tag)) {
          return new SummaryCostItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for summary_cost_item is invalid. Received: ", tag));
      }
      // View layouts start at id 140. Only ids 140 to 150 are handled in this method; later view
      // layouts are in createFilterViewBinding.
      case 140: {
        if ("layout/view_active_rental_0".equals(tag)) {
          return new ViewActiveRentalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_active_rental is invalid. Received: ", tag));
      }
      case 141: {
        if ("layout/view_active_reservation_0".equals(tag)) {
          return new ViewActiveReservationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_active_reservation is invalid. Received: ", tag));
      }
      case 142: {
        if ("layout/view_add_btn_0".equals(tag)) {
          return new ViewAddBtnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_add_btn is invalid. Received: ", tag));
      }
      case 143: {
        if ("layout/view_corporation_item_0".equals(tag)) {
          return new ViewCorporationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_corporation_item is invalid. Received: ", tag));
      }
      case 144: {
        if ("layout/view_filter_additional_params_0".equals(tag)) {
          return new ViewFilterAdditionalParamsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_additional_params is invalid. Received: ", tag));
      }
      case 145: {
        if ("layout/view_filter_bonus_0".equals(tag)) {
          return new ViewFilterBonusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_bonus is invalid. Received: ", tag));
      }
      case 146: {
        if ("layout/view_filter_car_0".equals(tag)) {
          return new ViewFilterCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_car is invalid. Received: ", tag));
      }
      case 147: {
        if ("layout/view_filter_equipment_0".equals(tag)) {
          return new ViewFilterEquipmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_equipment is invalid. Received: ", tag));
      }
      case 148: {
        if ("layout/view_filter_group_0".equals(tag)) {
          return new ViewFilterGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_group is invalid. Received: ", tag));
      }
      case 149: {
        if ("layout/view_filter_group_details_item_0".equals(tag)) {
          return new ViewFilterGroupDetailsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_group_details_item is invalid. Received: ", tag));
      }
      // Highest id handled here. 150 is the last value where (id-1)/50 equals 2.
      case 150: {
        if ("layout/view_filter_group_type_item_0".equals(tag)) {
          return new ViewFilterGroupTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_filter_group_type_item is invalid. Received: ", tag));
      }
    }
    // Reached for any local id from outside 101–150, which only a direct call can pass.
    return null;
  }

  /**
   * The overload for a layout made of several root views. It returns null for every input. It can
   * only throw: when the layout is in the table and the first view has no tag, it raises the same
   * RuntimeException as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which prevents an
    // index-out-of-bounds error on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are not read
      // at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, including for layouts in the table, so no binding
    // is ever built from an array of views here.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id by reflection on the R.layout class. It
   * returns that id only if the layout is also in layoutIds. Any tag that fails a check or that
   * reflection cannot resolve gives 0, the same value SparseIntArray uses for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag must start with "layout/" and end with "_0". Because "layout/" ends in a slash, a
    // string that passes both checks has at least 9 characters, so the substring below always has
    // valid bounds. For example, "layout/map_0" passes, while "fragment_map" returns 0 here.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // 7 is the length of "layout/" and 2 the length of "_0". For example,
      // "layout/fragment_home_0" has 22 characters, and substring(7, 20) gives "fragment_home".
      // getField finds the public static field of that name on R.layout, and getInt(null) reads
      // it, since a static field needs no instance.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name can exist as an R.layout field without having an entry in layoutIds. In that case
      // the lookup gives 0 and so does this method, so a returned id is always one that
      // getDataBinder can dispatch.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown layout name and IllegalAccessException are both
      // subclasses of ReflectiveOperationException. A well-formed tag that names no layout
      // therefore returns 0 instead of throwing.
      return 0;
    }
  }

  /**
   * Gives the name of a bindable property id from the BR class. Only the ids of "_all" and
   * "viewModel" are recognized. Java requires the case labels to be compile-time constants, so
   * these BR fields must be constant values that differ from each other.
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      // The one named property recognized besides "_all". Any other id falls through to the null
      // return below.
      case BR.viewModel: return "viewModel";
    }
    // Any id other than the two above, including ids that belong to the dependency mappers,
    // returns null.
    return null;
  }
}
