/*
 * Turns layout resource ids and view tags into binding objects for the AndroidX data binding
 * runtime, and turns binding-variable ids back into their names. A binding request first maps an
 * R.layout id to a dense internal id between 1 and 179 through INTERNAL_LAYOUT_ID_LOOKUP. That id
 * is divided into blocks of 50 to pick one of four switch helpers, and the chosen helper compares
 * the root view's tag with the expected "layout/<name>_0" string before it builds the matching
 * BindingImpl. The reverse path, getLayoutId, reads a tag string through InnerLayoutIdLookup to
 * recover the R.layout id, and convertBrIdToString reads InnerBrLookup. All tables are static,
 * filled once in static initializers and only read afterwards, and collectDependencies hands the
 * runtime one further mapper from the base adapters library.
 */
package in.fendeza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.databinding.ActionItemBindingImpl;
import in.fendeza.databinding.ActionItemOutdoorBindingImpl;
import in.fendeza.databinding.ActivityAddDeviceByIdBindingImpl;
import in.fendeza.databinding.ActivityAddMonitorBindingImpl;
import in.fendeza.databinding.ActivityAdherenceDetailBindingImpl;
import in.fendeza.databinding.ActivityCreateInhalerReminderBindingImpl;
import in.fendeza.databinding.ActivityDeviceDetailBindingImpl;
import in.fendeza.databinding.ActivityDeviceDisplaySettingBindingImpl;
import in.fendeza.databinding.ActivityDeviceManagerBindingImpl;
import in.fendeza.databinding.ActivityEditPftreportBindingImpl;
import in.fendeza.databinding.ActivityEnergyDetailBindingImpl;
import in.fendeza.databinding.ActivityGpsJourneyListBindingImpl;
import in.fendeza.databinding.ActivityInhalerReminderDetailBindingImpl;
import in.fendeza.databinding.ActivityLoginBindingImpl;
import in.fendeza.databinding.ActivityMonitorAlertsBindingImpl;
import in.fendeza.databinding.ActivityMonitorConfigurationBindingImpl;
import in.fendeza.databinding.ActivityMonitorManager2BindingImpl;
import in.fendeza.databinding.ActivityMonitorMapBindingImpl;
import in.fendeza.databinding.ActivityNoMonitorBindingImpl;
import in.fendeza.databinding.ActivityOfflineMonitorBindingImpl;
import in.fendeza.databinding.ActivityPftAssessmentBindingImpl;
import in.fendeza.databinding.ActivitySearchMonitorBindingImpl;
import in.fendeza.databinding.ActivitySelectMonitorBindingImpl;
import in.fendeza.databinding.ActivitySharePictureBindingImpl;
import in.fendeza.databinding.ActivityStartJourneyFirstBindingImpl;
import in.fendeza.databinding.ActivitySurveyBindingImpl;
import in.fendeza.databinding.ActivitySymptomDetailBindingImpl;
import in.fendeza.databinding.ActivityTestBindingImpl;
import in.fendeza.databinding.ActivityTrackPefBindingImpl;
import in.fendeza.databinding.ActivityTrackSymptomBindingImpl;
import in.fendeza.databinding.ActivityTrackSymptomFirstBindingImpl;
import in.fendeza.databinding.ActivityTrackSymptomReminderBindingImpl;
import in.fendeza.databinding.ActivityUploadPftReportBindingImpl;
import in.fendeza.databinding.ActivityWebViewBindingImpl;
import in.fendeza.databinding.AddStationContentBindingImpl;
import in.fendeza.databinding.AqiSelectorBindingImpl;
import in.fendeza.databinding.BlogDetailFragmentBindingImpl;
import in.fendeza.databinding.BlogMetaBarBindingImpl;
import in.fendeza.databinding.BlogPostItemBindingImpl;
import in.fendeza.databinding.BuyMonitorBindingImpl;
import in.fendeza.databinding.ChangePasswordDialogBindingImpl;
import in.fendeza.databinding.CommentBottomSheetBindingImpl;
import in.fendeza.databinding.CommentEdittextLayoutBindingImpl;
import in.fendeza.databinding.CommentItemBindingImpl;
import in.fendeza.databinding.ConfirmWifiDialogBindingImpl;
import in.fendeza.databinding.ContentCalenderWithHeaderBindingImpl;
import in.fendeza.databinding.ContentHealthAdherencePreventerBindingImpl;
import in.fendeza.databinding.ContentHealthAdherenceReleiverBindingImpl;
import in.fendeza.databinding.ContentMonitorInfoBindingImpl;
import in.fendeza.databinding.ContentPreventerBindingImpl;
import in.fendeza.databinding.ContentPreventerShadowMedicationBoxBindingImpl;
import in.fendeza.databinding.ContentProgressViewPercentBindingImpl;
import in.fendeza.databinding.ContentRelieverBindingImpl;
import in.fendeza.databinding.DailyChartActivityBindingImpl;
import in.fendeza.databinding.DataDetailContainerBindingImpl;
import in.fendeza.databinding.DataSelectorBindingImpl;
import in.fendeza.databinding.DetailBlogContentBindingImpl;
import in.fendeza.databinding.DeviceDetailTopContainerBindingImpl;
import in.fendeza.databinding.DeviceDetailTopContainerOutdoorBindingImpl;
import in.fendeza.databinding.DialogAddWifiLayoutBindingImpl;
import in.fendeza.databinding.DialogCalibrationHumidityBindingImpl;
import in.fendeza.databinding.DialogCalibrationTempBindingImpl;
import in.fendeza.databinding.DialogConfigurationAdvancedBindingImpl;
import in.fendeza.databinding.DialogConfigurationAdvancedNoRetransferBindingImpl;
import in.fendeza.databinding.DialogConfigurationMemoryTransferBindingImpl;
import in.fendeza.databinding.DialogConnectionErrorBindingImpl;
import in.fendeza.databinding.DialogDownloadJourneyBindingImpl;
import in.fendeza.databinding.DialogEditWifiLayoutBindingImpl;
import in.fendeza.databinding.DialogMonitorDataTransferBindingImpl;
import in.fendeza.databinding.DialogNewCalibrationHumidityBindingImpl;
import in.fendeza.databinding.DialogNewCalibrationTempBindingImpl;
import in.fendeza.databinding.DialogSetDeviceIpBindingImpl;
import in.fendeza.databinding.DialogSyncConfirmBindingImpl;
import in.fendeza.databinding.DialogTrackSymptomMailDataBindingImpl;
import in.fendeza.databinding.ForecastContentBindingImpl;
import in.fendeza.databinding.ForecastItemBindingImpl;
import in.fendeza.databinding.FragmentActivitiesAffectedBindingImpl;
import in.fendeza.databinding.FragmentAddPefBindingImpl;
import in.fendeza.databinding.FragmentAddUserBindingImpl;
import in.fendeza.databinding.FragmentAlergicManifestationBindingImpl;
import in.fendeza.databinding.FragmentChestSymptomsBindingImpl;
import in.fendeza.databinding.FragmentConfigModbusIpMasterBindingImpl;
import in.fendeza.databinding.FragmentConfigurationAddWifiBindingImpl;
import in.fendeza.databinding.FragmentConfigurationAdvanceSettingBindingImpl;
import in.fendeza.databinding.FragmentConfigurationCompleteBindingImpl;
import in.fendeza.databinding.FragmentConfigurationConnectBindingImpl;
import in.fendeza.databinding.FragmentConfigurationModbusIpMasterBindingImpl;
import in.fendeza.databinding.FragmentConfigurationNameBindingImpl;
import in.fendeza.databinding.FragmentConfigurationOtomateBindingImpl;
import in.fendeza.databinding.FragmentConfigurationSetupBindingImpl;
import in.fendeza.databinding.FragmentConfigurationTroubleshootBindingImpl;
import in.fendeza.databinding.FragmentConfigurationWifiListBindingImpl;
import in.fendeza.databinding.FragmentDeviceDetailBindingImpl;
import in.fendeza.databinding.FragmentDownloadCsvBindingImpl;
import in.fendeza.databinding.FragmentEditSymptomReminderBindingImpl;
import in.fendeza.databinding.FragmentGraphBindingImpl;
import in.fendeza.databinding.FragmentHomeBindingImpl;
import in.fendeza.databinding.FragmentHourlyGraphBindingImpl;
import in.fendeza.databinding.FragmentJourneyIntroBindingImpl;
import in.fendeza.databinding.FragmentLastestAdherenceBindingImpl;
import in.fendeza.databinding.FragmentLeaderboardBindingImpl;
import in.fendeza.databinding.FragmentMapBindingImpl;
import in.fendeza.databinding.FragmentMapJourneyBindingImpl;
import in.fendeza.databinding.FragmentMedicationAndMeasurementBindingImpl;
import in.fendeza.databinding.FragmentMedicationDosesBindingImpl;
import in.fendeza.databinding.FragmentMedicationPuffsBindingImpl;
import in.fendeza.databinding.FragmentMedicationReminderDetailBindingImpl;
import in.fendeza.databinding.FragmentMedicationReminderListBindingImpl;
import in.fendeza.databinding.FragmentMedicineListBindingImpl;
import in.fendeza.databinding.FragmentMonthlyGraphBindingImpl;
import in.fendeza.databinding.FragmentMyHealthBindingImpl;
import in.fendeza.databinding.FragmentNoMedicationReminderBindingImpl;
import in.fendeza.databinding.FragmentOutdoorDeviceDetailBindingImpl;
import in.fendeza.databinding.FragmentPlusActionBindingImpl;
import in.fendeza.databinding.FragmentSelectMedicationTimeBindingImpl;
import in.fendeza.databinding.FragmentSelectMedicineBindingImpl;
import in.fendeza.databinding.FragmentUpdateNameDialogBindingImpl;
import in.fendeza.databinding.FragmentUploadDataBindingImpl;
import in.fendeza.databinding.FragmentUploadPftReportBindingImpl;
import in.fendeza.databinding.ItemEnergyCardBindingImpl;
import in.fendeza.databinding.ItemHomeBlogBindingImpl;
import in.fendeza.databinding.ItemJourneyListBindingImpl;
import in.fendeza.databinding.ItemMonitorDetailsBindingImpl;
import in.fendeza.databinding.ItemMonitorPagerBuildingBindingImpl;
import in.fendeza.databinding.ItemMonthlyAqiBindingImpl;
import in.fendeza.databinding.ItemPatientBindingImpl;
import in.fendeza.databinding.ItemPreventerMedicineBarchartLabelBindingImpl;
import in.fendeza.databinding.ItemPreventerMedicineBarchartLineBindingImpl;
import in.fendeza.databinding.ItemPreventerMedicinePerBindingImpl;
import in.fendeza.databinding.ItemSymptomReminderBindingImpl;
import in.fendeza.databinding.ItemVapingCardBindingImpl;
import in.fendeza.databinding.ItemWeeklyAqiBindingImpl;
import in.fendeza.databinding.ItemYearlyAqiBindingImpl;
import in.fendeza.databinding.LayoutApnSettingBindingImpl;
import in.fendeza.databinding.LayoutModbusInfoBindingImpl;
import in.fendeza.databinding.LayoutPftAssessmentBindingImpl;
import in.fendeza.databinding.LayoutSelectCountryBindingImpl;
import in.fendeza.databinding.LayoutTroubleshootActionBindingImpl;
import in.fendeza.databinding.LayoutTroubleshootMonitorBindingImpl;
import in.fendeza.databinding.LeaderboardHeaderBindingImpl;
import in.fendeza.databinding.LeaderboardItemBindingImpl;
import in.fendeza.databinding.LimitsViewItemBindingImpl;
import in.fendeza.databinding.LocationTrackingBindingImpl;
import in.fendeza.databinding.LoginDetailsContainerBindingImpl;
import in.fendeza.databinding.MonitorHeadingBindingImpl;
import in.fendeza.databinding.MonitorInfoActivityBindingImpl;
import in.fendeza.databinding.MonitorInfoItemBindingImpl;
import in.fendeza.databinding.MonitorPagerItemBindingImpl;
import in.fendeza.databinding.NearbyAqiQualityCardNewBindingImpl;
import in.fendeza.databinding.NearbyStationCardContentNewBindingImpl;
import in.fendeza.databinding.NoDataMonitorBindingImpl;
import in.fendeza.databinding.OtomateContainerBindingImpl;
import in.fendeza.databinding.ParameterFaqItemBindingImpl;
import in.fendeza.databinding.ParameterSelectorItemBindingImpl;
import in.fendeza.databinding.PasswordRecoveryDialogBindingImpl;
import in.fendeza.databinding.RecommendedProductHeadingBindingImpl;
import in.fendeza.databinding.SavedStationPagerItemBindingImpl;
import in.fendeza.databinding.SearchDialogBindingImpl;
import in.fendeza.databinding.ShopProductBindingImpl;
import in.fendeza.databinding.ShopProductNewBindingImpl;
import in.fendeza.databinding.StartLocationTrackingBindingImpl;
import in.fendeza.databinding.StationHeadingBindingImpl;
import in.fendeza.databinding.SurveyItemBindingImpl;
import in.fendeza.databinding.SurveyThankYouBindingImpl;
import in.fendeza.databinding.SymptomActivitiesAffectedBindingImpl;
import in.fendeza.databinding.SymptomChestBindingImpl;
import in.fendeza.databinding.SymptomOptionsBindingImpl;
import in.fendeza.databinding.TypeSelectorBindingImpl;
import in.fendeza.databinding.ViewBulletTextviewBindingImpl;
import in.fendeza.databinding.ViewHistoricDataComparisionBindingImpl;
import in.fendeza.databinding.VisualLayoutFloorHeaderBindingImpl;
import in.fendeza.databinding.VisualLayoutHeaderBindingImpl;
import in.fendeza.databinding.WidgetConfigBindingImpl;
import in.fendeza.databinding.WidgetMonitorNewBindingImpl;
import in.fendeza.databinding.WidgetMonitorX1BindingImpl;
import in.fendeza.databinding.WidgetMonitorX2NewBindingImpl;
import in.fendeza.databinding.WidgetX3x2BindingImpl;
import in.fendeza.databinding.WidgetX4x2BindingImpl;
import in.fendeza.databinding.WifiListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every field is static and final, so any number of instances share the
 * same three tables and give the same answer for the same input. Each override answers one
 * question from the runtime: which binding to build for a layout id and its root view or views,
 * which layout id a tag string names, which name a variable id has, and which other mappers to
 * consult. Adding a layout takes four matching edits here: an import, a LAYOUT_ constant, an entry
 * in each of the two layout tables, and a case in the helper that its number selects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 179 with no gaps, in alphabetical order of the layout names. No
   * constant uses 0, and getDataBinder depends on that: SparseIntArray.get returns 0 for a key it
   * doesn't hold, so 0 has to mean "not one of these layouts". Inserting a layout in the middle of
   * the list shifts every later number by one. A shifted id can then cross a multiple of 50 and
   * belong to a different helper method, so its case block would have to move as well.
   */
  private static final int LAYOUT_ACTIONITEM = 1;

  private static final int LAYOUT_ACTIONITEMOUTDOOR = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICEBYID = 3;

  private static final int LAYOUT_ACTIVITYADDMONITOR = 4;

  private static final int LAYOUT_ACTIVITYADHERENCEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCREATEINHALERREMINDER = 6;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYDEVICEDISPLAYSETTING = 8;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 9;

  private static final int LAYOUT_ACTIVITYEDITPFTREPORT = 10;

  private static final int LAYOUT_ACTIVITYENERGYDETAIL = 11;

  private static final int LAYOUT_ACTIVITYGPSJOURNEYLIST = 12;

  private static final int LAYOUT_ACTIVITYINHALERREMINDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMONITORALERTS = 15;

  private static final int LAYOUT_ACTIVITYMONITORCONFIGURATION = 16;

  private static final int LAYOUT_ACTIVITYMONITORMANAGER2 = 17;

  private static final int LAYOUT_ACTIVITYMONITORMAP = 18;

  private static final int LAYOUT_ACTIVITYNOMONITOR = 19;

  private static final int LAYOUT_ACTIVITYOFFLINEMONITOR = 20;

  private static final int LAYOUT_ACTIVITYPFTASSESSMENT = 21;

  private static final int LAYOUT_ACTIVITYSEARCHMONITOR = 22;

  private static final int LAYOUT_ACTIVITYSELECTMONITOR = 23;

  private static final int LAYOUT_ACTIVITYSHAREPICTURE = 24;

  private static final int LAYOUT_ACTIVITYSTARTJOURNEYFIRST = 25;

  private static final int LAYOUT_ACTIVITYSURVEY = 26;

  private static final int LAYOUT_ACTIVITYSYMPTOMDETAIL = 27;

  private static final int LAYOUT_ACTIVITYTEST = 28;

  private static final int LAYOUT_ACTIVITYTRACKPEF = 29;

  private static final int LAYOUT_ACTIVITYTRACKSYMPTOM = 30;

  private static final int LAYOUT_ACTIVITYTRACKSYMPTOMFIRST = 31;

  private static final int LAYOUT_ACTIVITYTRACKSYMPTOMREMINDER = 32;

  private static final int LAYOUT_ACTIVITYUPLOADPFTREPORT = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_ADDSTATIONCONTENT = 35;

  private static final int LAYOUT_AQISELECTOR = 36;

  private static final int LAYOUT_BLOGDETAILFRAGMENT = 37;

  private static final int LAYOUT_BLOGMETABAR = 38;

  private static final int LAYOUT_BLOGPOSTITEM = 39;

  private static final int LAYOUT_BUYMONITOR = 40;

  private static final int LAYOUT_CHANGEPASSWORDDIALOG = 41;

  private static final int LAYOUT_COMMENTBOTTOMSHEET = 42;

  private static final int LAYOUT_COMMENTEDITTEXTLAYOUT = 43;

  private static final int LAYOUT_COMMENTITEM = 44;

  private static final int LAYOUT_CONFIRMWIFIDIALOG = 45;

  private static final int LAYOUT_CONTENTCALENDERWITHHEADER = 46;

  private static final int LAYOUT_CONTENTHEALTHADHERENCEPREVENTER = 47;

  private static final int LAYOUT_CONTENTHEALTHADHERENCERELEIVER = 48;

  private static final int LAYOUT_CONTENTMONITORINFO = 49;

  /**
   * Last id of the first block: getDataBinder computes (50 - 1) / 50 = 0, so the case for this
   * constant must sit in internalGetViewDataBinding0. Ids 1 through 50 all give 0 under that
   * formula, which is why that helper holds exactly these fifty cases and no others.
   */
  private static final int LAYOUT_CONTENTPREVENTER = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so this case lives in
   * internalGetViewDataBinding1 even though its name sorts right after content_preventer. If
   * content_preventer were renumbered to 51, its case block would have to move into the second
   * helper too, or its switch would fall through and the lookup would return null.
   */
  private static final int LAYOUT_CONTENTPREVENTERSHADOWMEDICATIONBOX = 51;

  private static final int LAYOUT_CONTENTPROGRESSVIEWPERCENT = 52;

  private static final int LAYOUT_CONTENTRELIEVER = 53;

  private static final int LAYOUT_DAILYCHARTACTIVITY = 54;

  private static final int LAYOUT_DATADETAILCONTAINER = 55;

  private static final int LAYOUT_DATASELECTOR = 56;

  private static final int LAYOUT_DETAILBLOGCONTENT = 57;

  private static final int LAYOUT_DEVICEDETAILTOPCONTAINER = 58;

  private static final int LAYOUT_DEVICEDETAILTOPCONTAINEROUTDOOR = 59;

  private static final int LAYOUT_DIALOGADDWIFILAYOUT = 60;

  private static final int LAYOUT_DIALOGCALIBRATIONHUMIDITY = 61;

  private static final int LAYOUT_DIALOGCALIBRATIONTEMP = 62;

  private static final int LAYOUT_DIALOGCONFIGURATIONADVANCED = 63;

  private static final int LAYOUT_DIALOGCONFIGURATIONADVANCEDNORETRANSFER = 64;

  private static final int LAYOUT_DIALOGCONFIGURATIONMEMORYTRANSFER = 65;

  private static final int LAYOUT_DIALOGCONNECTIONERROR = 66;

  private static final int LAYOUT_DIALOGDOWNLOADJOURNEY = 67;

  private static final int LAYOUT_DIALOGEDITWIFILAYOUT = 68;

  private static final int LAYOUT_DIALOGMONITORDATATRANSFER = 69;

  private static final int LAYOUT_DIALOGNEWCALIBRATIONHUMIDITY = 70;

  private static final int LAYOUT_DIALOGNEWCALIBRATIONTEMP = 71;

  private static final int LAYOUT_DIALOGSETDEVICEIP = 72;

  private static final int LAYOUT_DIALOGSYNCCONFIRM = 73;

  private static final int LAYOUT_DIALOGTRACKSYMPTOMMAILDATA = 74;

  private static final int LAYOUT_FORECASTCONTENT = 75;

  private static final int LAYOUT_FORECASTITEM = 76;

  private static final int LAYOUT_FRAGMENTACTIVITIESAFFECTED = 77;

  private static final int LAYOUT_FRAGMENTADDPEF = 78;

  private static final int LAYOUT_FRAGMENTADDUSER = 79;

  private static final int LAYOUT_FRAGMENTALERGICMANIFESTATION = 80;

  private static final int LAYOUT_FRAGMENTCHESTSYMPTOMS = 81;

  private static final int LAYOUT_FRAGMENTCONFIGMODBUSIPMASTER = 82;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONADDWIFI = 83;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONADVANCESETTING = 84;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONCOMPLETE = 85;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONCONNECT = 86;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONMODBUSIPMASTER = 87;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONNAME = 88;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONOTOMATE = 89;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONSETUP = 90;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONTROUBLESHOOT = 91;

  private static final int LAYOUT_FRAGMENTCONFIGURATIONWIFILIST = 92;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 93;

  private static final int LAYOUT_FRAGMENTDOWNLOADCSV = 94;

  private static final int LAYOUT_FRAGMENTEDITSYMPTOMREMINDER = 95;

  private static final int LAYOUT_FRAGMENTGRAPH = 96;

  private static final int LAYOUT_FRAGMENTHOME = 97;

  private static final int LAYOUT_FRAGMENTHOURLYGRAPH = 98;

  private static final int LAYOUT_FRAGMENTJOURNEYINTRO = 99;

  /**
   * Last id served by internalGetViewDataBinding1: (100 - 1) / 50 = 99 / 50 = 1 in integer
   * division. The subtraction of 1 is what keeps 100 in the second block; without it, 100 / 50 = 2
   * would send this id to the third helper, which has no case for it.
   */
  private static final int LAYOUT_FRAGMENTLASTESTADHERENCE = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, so its case is in
   * internalGetViewDataBinding2, which covers ids 101 through 150.
   */
  private static final int LAYOUT_FRAGMENTLEADERBOARD = 101;

  private static final int LAYOUT_FRAGMENTMAP = 102;

  private static final int LAYOUT_FRAGMENTMAPJOURNEY = 103;

  private static final int LAYOUT_FRAGMENTMEDICATIONANDMEASUREMENT = 104;

  private static final int LAYOUT_FRAGMENTMEDICATIONDOSES = 105;

  private static final int LAYOUT_FRAGMENTMEDICATIONPUFFS = 106;

  private static final int LAYOUT_FRAGMENTMEDICATIONREMINDERDETAIL = 107;

  private static final int LAYOUT_FRAGMENTMEDICATIONREMINDERLIST = 108;

  private static final int LAYOUT_FRAGMENTMEDICINELIST = 109;

  private static final int LAYOUT_FRAGMENTMONTHLYGRAPH = 110;

  private static final int LAYOUT_FRAGMENTMYHEALTH = 111;

  private static final int LAYOUT_FRAGMENTNOMEDICATIONREMINDER = 112;

  private static final int LAYOUT_FRAGMENTOUTDOORDEVICEDETAIL = 113;

  private static final int LAYOUT_FRAGMENTPLUSACTION = 114;

  private static final int LAYOUT_FRAGMENTSELECTMEDICATIONTIME = 115;

  private static final int LAYOUT_FRAGMENTSELECTMEDICINE = 116;

  private static final int LAYOUT_FRAGMENTUPDATENAMEDIALOG = 117;

  private static final int LAYOUT_FRAGMENTUPLOADDATA = 118;

  private static final int LAYOUT_FRAGMENTUPLOADPFTREPORT = 119;

  private static final int LAYOUT_ITEMENERGYCARD = 120;

  private static final int LAYOUT_ITEMHOMEBLOG = 121;

  private static final int LAYOUT_ITEMJOURNEYLIST = 122;

  private static final int LAYOUT_ITEMMONITORDETAILS = 123;

  private static final int LAYOUT_ITEMMONITORPAGERBUILDING = 124;

  private static final int LAYOUT_ITEMMONTHLYAQI = 125;

  private static final int LAYOUT_ITEMPATIENT = 126;

  private static final int LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLABEL = 127;

  private static final int LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLINE = 128;

  private static final int LAYOUT_ITEMPREVENTERMEDICINEPER = 129;

  private static final int LAYOUT_ITEMSYMPTOMREMINDER = 130;

  private static final int LAYOUT_ITEMVAPINGCARD = 131;

  private static final int LAYOUT_ITEMWEEKLYAQI = 132;

  private static final int LAYOUT_ITEMYEARLYAQI = 133;

  private static final int LAYOUT_LAYOUTAPNSETTING = 134;

  private static final int LAYOUT_LAYOUTMODBUSINFO = 135;

  private static final int LAYOUT_LAYOUTPFTASSESSMENT = 136;

  private static final int LAYOUT_LAYOUTSELECTCOUNTRY = 137;

  private static final int LAYOUT_LAYOUTTROUBLESHOOTACTION = 138;

  private static final int LAYOUT_LAYOUTTROUBLESHOOTMONITOR = 139;

  private static final int LAYOUT_LEADERBOARDHEADER = 140;

  private static final int LAYOUT_LEADERBOARDITEM = 141;

  private static final int LAYOUT_LIMITSVIEWITEM = 142;

  private static final int LAYOUT_LOCATIONTRACKING = 143;

  private static final int LAYOUT_LOGINDETAILSCONTAINER = 144;

  private static final int LAYOUT_MONITORHEADING = 145;

  private static final int LAYOUT_MONITORINFOACTIVITY = 146;

  private static final int LAYOUT_MONITORINFOITEM = 147;

  private static final int LAYOUT_MONITORPAGERITEM = 148;

  private static final int LAYOUT_NEARBYAQIQUALITYCARDNEW = 149;

  /**
   * Last id of the third block: (150 - 1) / 50 = 149 / 50 = 2. Together with 101, this marks the
   * range of fifty cases that internalGetViewDataBinding2 has to hold.
   */
  private static final int LAYOUT_NEARBYSTATIONCARDCONTENTNEW = 150;

  /**
   * First id of the fourth block: (151 - 1) / 50 = 3, which selects internalGetViewDataBinding3.
   * That helper covers 151 through 179, so it holds 29 cases rather than 50.
   */
  private static final int LAYOUT_NODATAMONITOR = 151;

  private static final int LAYOUT_OTOMATECONTAINER = 152;

  private static final int LAYOUT_PARAMETERFAQITEM = 153;

  private static final int LAYOUT_PARAMETERSELECTORITEM = 154;

  private static final int LAYOUT_PASSWORDRECOVERYDIALOG = 155;

  private static final int LAYOUT_RECOMMENDEDPRODUCTHEADING = 156;

  private static final int LAYOUT_SAVEDSTATIONPAGERITEM = 157;

  private static final int LAYOUT_SEARCHDIALOG = 158;

  private static final int LAYOUT_SHOPPRODUCT = 159;

  private static final int LAYOUT_SHOPPRODUCTNEW = 160;

  private static final int LAYOUT_STARTLOCATIONTRACKING = 161;

  private static final int LAYOUT_STATIONHEADING = 162;

  private static final int LAYOUT_SURVEYITEM = 163;

  private static final int LAYOUT_SURVEYTHANKYOU = 164;

  private static final int LAYOUT_SYMPTOMACTIVITIESAFFECTED = 165;

  private static final int LAYOUT_SYMPTOMCHEST = 166;

  private static final int LAYOUT_SYMPTOMOPTIONS = 167;

  private static final int LAYOUT_TYPESELECTOR = 168;

  private static final int LAYOUT_VIEWBULLETTEXTVIEW = 169;

  private static final int LAYOUT_VIEWHISTORICDATACOMPARISION = 170;

  private static final int LAYOUT_VISUALLAYOUTFLOORHEADER = 171;

  private static final int LAYOUT_VISUALLAYOUTHEADER = 172;

  private static final int LAYOUT_WIDGETCONFIG = 173;

  private static final int LAYOUT_WIDGETMONITORNEW = 174;

  private static final int LAYOUT_WIDGETMONITORX1 = 175;

  private static final int LAYOUT_WIDGETMONITORX2NEW = 176;

  private static final int LAYOUT_WIDGETX3X2 = 177;

  private static final int LAYOUT_WIDGETX4X2 = 178;

  /**
   * Highest id in use. It equals the number of layouts, which is also the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. (179 - 1) / 50 = 3, so the fourth helper is
   * the last one getDataBinder needs. A 201st layout would give (201 - 1) / 50 = 4, which no
   * switch branch in getDataBinder handles, so a fifth helper and branch would be needed.
   */
  private static final int LAYOUT_WIFILISTITEM = 179;

  /**
   * Maps each R.layout resource id to its internal constant. Resource ids are large and scattered,
   * so a SparseIntArray, which keeps its keys sorted and finds them by binary search, stands in
   * for an array indexed by resource id. The capacity of 179 matches the number of entries, so the
   * static block below fills it without growing it. Any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Each put pairs one layout resource with the constant whose case checks that same layout's
    // tag. If a resource were paired with the wrong constant, getDataBinder would route it to
    // another layout's case. The tag check there would then fail with an IllegalArgumentException
    // that names the other layout, for example "The tag for action_item_outdoor is invalid" for a
    // view inflated from action_item.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item, LAYOUT_ACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item_outdoor, LAYOUT_ACTIONITEMOUTDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_by_id, LAYOUT_ACTIVITYADDDEVICEBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_monitor, LAYOUT_ACTIVITYADDMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adherence_detail, LAYOUT_ACTIVITYADHERENCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_inhaler_reminder, LAYOUT_ACTIVITYCREATEINHALERREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_display_setting, LAYOUT_ACTIVITYDEVICEDISPLAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pftreport, LAYOUT_ACTIVITYEDITPFTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_energy_detail, LAYOUT_ACTIVITYENERGYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_journey_list, LAYOUT_ACTIVITYGPSJOURNEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inhaler_reminder_detail, LAYOUT_ACTIVITYINHALERREMINDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_alerts, LAYOUT_ACTIVITYMONITORALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_configuration, LAYOUT_ACTIVITYMONITORCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_manager2, LAYOUT_ACTIVITYMONITORMANAGER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_map, LAYOUT_ACTIVITYMONITORMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_monitor, LAYOUT_ACTIVITYNOMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_monitor, LAYOUT_ACTIVITYOFFLINEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pft_assessment, LAYOUT_ACTIVITYPFTASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_monitor, LAYOUT_ACTIVITYSEARCHMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_monitor, LAYOUT_ACTIVITYSELECTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_picture, LAYOUT_ACTIVITYSHAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_journey_first, LAYOUT_ACTIVITYSTARTJOURNEYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_survey, LAYOUT_ACTIVITYSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symptom_detail, LAYOUT_ACTIVITYSYMPTOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_pef, LAYOUT_ACTIVITYTRACKPEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_symptom, LAYOUT_ACTIVITYTRACKSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_symptom_first, LAYOUT_ACTIVITYTRACKSYMPTOMFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_symptom_reminder, LAYOUT_ACTIVITYTRACKSYMPTOMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pft_report, LAYOUT_ACTIVITYUPLOADPFTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_station_content, LAYOUT_ADDSTATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aqi_selector, LAYOUT_AQISELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_detail_fragment, LAYOUT_BLOGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_meta_bar, LAYOUT_BLOGMETABAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_post_item, LAYOUT_BLOGPOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_monitor, LAYOUT_BUYMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_dialog, LAYOUT_CHANGEPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_bottom_sheet, LAYOUT_COMMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_edittext_layout, LAYOUT_COMMENTEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_wifi_dialog, LAYOUT_CONFIRMWIFIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_calender_with_header, LAYOUT_CONTENTCALENDERWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_health_adherence_preventer, LAYOUT_CONTENTHEALTHADHERENCEPREVENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_health_adherence_releiver, LAYOUT_CONTENTHEALTHADHERENCERELEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_monitor_info, LAYOUT_CONTENTMONITORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preventer, LAYOUT_CONTENTPREVENTER);
    // Values from this entry on are 51 or higher, so every layout put from here to
    // content_reliever and beyond is dispatched past the first helper. The order of these puts
    // doesn't affect lookups, because SparseIntArray keeps its keys sorted by resource id whatever
    // the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_preventer_shadow_medication_box, LAYOUT_CONTENTPREVENTERSHADOWMEDICATIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_progress_view_percent, LAYOUT_CONTENTPROGRESSVIEWPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_reliever, LAYOUT_CONTENTRELIEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_chart_activity, LAYOUT_DAILYCHARTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_detail_container, LAYOUT_DATADETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_selector, LAYOUT_DATASELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_blog_content, LAYOUT_DETAILBLOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_detail_top_container, LAYOUT_DEVICEDETAILTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_detail_top_container_outdoor, LAYOUT_DEVICEDETAILTOPCONTAINEROUTDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_wifi_layout, LAYOUT_DIALOGADDWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calibration_humidity, LAYOUT_DIALOGCALIBRATIONHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calibration_temp, LAYOUT_DIALOGCALIBRATIONTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_configuration_advanced, LAYOUT_DIALOGCONFIGURATIONADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_configuration_advanced_no_retransfer, LAYOUT_DIALOGCONFIGURATIONADVANCEDNORETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_configuration_memory_transfer, LAYOUT_DIALOGCONFIGURATIONMEMORYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connection_error, LAYOUT_DIALOGCONNECTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_journey, LAYOUT_DIALOGDOWNLOADJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_wifi_layout, LAYOUT_DIALOGEDITWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_monitor_data_transfer, LAYOUT_DIALOGMONITORDATATRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_calibration_humidity, LAYOUT_DIALOGNEWCALIBRATIONHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_calibration_temp, LAYOUT_DIALOGNEWCALIBRATIONTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_device_ip, LAYOUT_DIALOGSETDEVICEIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sync_confirm, LAYOUT_DIALOGSYNCCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_track_symptom_mail_data, LAYOUT_DIALOGTRACKSYMPTOMMAILDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forecast_content, LAYOUT_FORECASTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forecast_item, LAYOUT_FORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_affected, LAYOUT_FRAGMENTACTIVITIESAFFECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_pef, LAYOUT_FRAGMENTADDPEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_user, LAYOUT_FRAGMENTADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alergic_manifestation, LAYOUT_FRAGMENTALERGICMANIFESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chest_symptoms, LAYOUT_FRAGMENTCHESTSYMPTOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_modbus_ip_master, LAYOUT_FRAGMENTCONFIGMODBUSIPMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_add_wifi, LAYOUT_FRAGMENTCONFIGURATIONADDWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_advance_setting, LAYOUT_FRAGMENTCONFIGURATIONADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_complete, LAYOUT_FRAGMENTCONFIGURATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_connect, LAYOUT_FRAGMENTCONFIGURATIONCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_modbus_ip_master, LAYOUT_FRAGMENTCONFIGURATIONMODBUSIPMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_name, LAYOUT_FRAGMENTCONFIGURATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_otomate, LAYOUT_FRAGMENTCONFIGURATIONOTOMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_setup, LAYOUT_FRAGMENTCONFIGURATIONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_troubleshoot, LAYOUT_FRAGMENTCONFIGURATIONTROUBLESHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configuration_wifi_list, LAYOUT_FRAGMENTCONFIGURATIONWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_csv, LAYOUT_FRAGMENTDOWNLOADCSV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_symptom_reminder, LAYOUT_FRAGMENTEDITSYMPTOMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_graph, LAYOUT_FRAGMENTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hourly_graph, LAYOUT_FRAGMENTHOURLYGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_journey_intro, LAYOUT_FRAGMENTJOURNEYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lastest_adherence, LAYOUT_FRAGMENTLASTESTADHERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_journey, LAYOUT_FRAGMENTMAPJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_and_measurement, LAYOUT_FRAGMENTMEDICATIONANDMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_doses, LAYOUT_FRAGMENTMEDICATIONDOSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_puffs, LAYOUT_FRAGMENTMEDICATIONPUFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_reminder_detail, LAYOUT_FRAGMENTMEDICATIONREMINDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication_reminder_list, LAYOUT_FRAGMENTMEDICATIONREMINDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medicine_list, LAYOUT_FRAGMENTMEDICINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_graph, LAYOUT_FRAGMENTMONTHLYGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_health, LAYOUT_FRAGMENTMYHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_medication_reminder, LAYOUT_FRAGMENTNOMEDICATIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outdoor_device_detail, LAYOUT_FRAGMENTOUTDOORDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plus_action, LAYOUT_FRAGMENTPLUSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_medication_time, LAYOUT_FRAGMENTSELECTMEDICATIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_medicine, LAYOUT_FRAGMENTSELECTMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_name_dialog, LAYOUT_FRAGMENTUPDATENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_data, LAYOUT_FRAGMENTUPLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_pft_report, LAYOUT_FRAGMENTUPLOADPFTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_energy_card, LAYOUT_ITEMENERGYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_blog, LAYOUT_ITEMHOMEBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journey_list, LAYOUT_ITEMJOURNEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_details, LAYOUT_ITEMMONITORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_pager_building, LAYOUT_ITEMMONITORPAGERBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_aqi, LAYOUT_ITEMMONTHLYAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient, LAYOUT_ITEMPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventer_medicine_barchart_label, LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventer_medicine_barchart_line, LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preventer_medicine_per, LAYOUT_ITEMPREVENTERMEDICINEPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symptom_reminder, LAYOUT_ITEMSYMPTOMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaping_card, LAYOUT_ITEMVAPINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_aqi, LAYOUT_ITEMWEEKLYAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_yearly_aqi, LAYOUT_ITEMYEARLYAQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_apn_setting, LAYOUT_LAYOUTAPNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_modbus_info, LAYOUT_LAYOUTMODBUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pft_assessment, LAYOUT_LAYOUTPFTASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_country, LAYOUT_LAYOUTSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_troubleshoot_action, LAYOUT_LAYOUTTROUBLESHOOTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_troubleshoot_monitor, LAYOUT_LAYOUTTROUBLESHOOTMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_header, LAYOUT_LEADERBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_item, LAYOUT_LEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limits_view_item, LAYOUT_LIMITSVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_tracking, LAYOUT_LOCATIONTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_details_container, LAYOUT_LOGINDETAILSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_heading, LAYOUT_MONITORHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_info_activity, LAYOUT_MONITORINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_info_item, LAYOUT_MONITORINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitor_pager_item, LAYOUT_MONITORPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_aqi_quality_card_new, LAYOUT_NEARBYAQIQUALITYCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_station_card_content_new, LAYOUT_NEARBYSTATIONCARDCONTENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_monitor, LAYOUT_NODATAMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otomate_container, LAYOUT_OTOMATECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_faq_item, LAYOUT_PARAMETERFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parameter_selector_item, LAYOUT_PARAMETERSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_recovery_dialog, LAYOUT_PASSWORDRECOVERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommended_product_heading, LAYOUT_RECOMMENDEDPRODUCTHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saved_station_pager_item, LAYOUT_SAVEDSTATIONPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dialog, LAYOUT_SEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_product, LAYOUT_SHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_product_new, LAYOUT_SHOPPRODUCTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_location_tracking, LAYOUT_STARTLOCATIONTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_heading, LAYOUT_STATIONHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item, LAYOUT_SURVEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_thank_you, LAYOUT_SURVEYTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.symptom_activities_affected, LAYOUT_SYMPTOMACTIVITIESAFFECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.symptom_chest, LAYOUT_SYMPTOMCHEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.symptom_options, LAYOUT_SYMPTOMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_selector, LAYOUT_TYPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bullet_textview, LAYOUT_VIEWBULLETTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_historic_data_comparision, LAYOUT_VIEWHISTORICDATACOMPARISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visual_layout_floor_header, LAYOUT_VISUALLAYOUTFLOORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visual_layout_header, LAYOUT_VISUALLAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_config, LAYOUT_WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_monitor_new, LAYOUT_WIDGETMONITORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_monitor_x1, LAYOUT_WIDGETMONITORX1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_monitor_x2_new, LAYOUT_WIDGETMONITORX2NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_x3x2, LAYOUT_WIDGETX3X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_x4x2, LAYOUT_WIDGETX4X2);
    // Final entry, which brings the table to 179 pairs. An entry added here with id 180 but no
    // matching case would give (180 - 1) / 50 = 3 and reach internalGetViewDataBinding3, whose
    // switch has no such case. getDataBinder would then return null for that layout without
    // throwing, so a new layout needs its case written as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_list_item, LAYOUT_WIFILISTITEM);
  }

  /**
   * Builds the binding for internal ids 1 through 50. It needs the id that getDataBinder already
   * translated and the root view's tag, which getDataBinder has already checked is not null. Each
   * matching case creates a new BindingImpl from the component and the view, so two calls with the
   * same view give two separate binding objects. A wrong tag throws IllegalArgumentException, and
   * an id outside 1 to 50 returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch compares against compile-time constants, so the int cases can be dispatched
    // directly. Every case in this block ends in either a return or a throw and never falls into
    // the next case, which keeps the braces around each case purely for scoping.
    switch(internalId) {
      // Every case follows the same two steps: compare the tag with the one string the layout's
      // root view is expected to carry, then either build the binding or throw. A layout's case,
      // its table entries and its tag string must all name the same layout, here action_item.
      case  LAYOUT_ACTIONITEM: {
        // The string literal is the receiver of equals, so a tag of any Object type is accepted
        // and a tag that isn't an equal String simply compares false. A tag that is a String but
        // not a String gives false without a cast error. Only an exact, case-sensitive match
        // passes, and "layout/action_item_0" is also the key InnerLayoutIdLookup stores for
        // R.layout.action_item, so the two must stay identical.
        if ("layout/action_item_0".equals(tag)) {
          // The component and view are passed through unchanged, and no reference to the new
          // binding is kept in this class. Caching, if the caller needs it, is the caller's job.
          return new ActionItemBindingImpl(component, view);
        }
        // Reached when a tagged view was paired with this layout id but carries another layout's
        // tag. String concatenation calls the tag's toString, so the message shows what was found.
        // For example, a view tagged "layout/action_item_outdoor_0" passed with
        // R.layout.action_item gives "The tag for action_item is invalid. Received:
        // layout/action_item_outdoor_0".
        throw new IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
      }
      // The tag for this layout begins with the same characters as action_item's tag, but equals
      // does no prefix matching. "layout/action_item_0" and "layout/action_item_outdoor_0"
      // therefore each satisfy only their own case, and each one makes the other's case throw.
      case  LAYOUT_ACTIONITEMOUTDOOR: {
        if ("layout/action_item_outdoor_0".equals(tag)) {
          return new ActionItemOutdoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_item_outdoor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICEBYID: {
        if ("layout/activity_add_device_by_id_0".equals(tag)) {
          return new ActivityAddDeviceByIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device_by_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMONITOR: {
        if ("layout/activity_add_monitor_0".equals(tag)) {
          return new ActivityAddMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADHERENCEDETAIL: {
        if ("layout/activity_adherence_detail_0".equals(tag)) {
          return new ActivityAdherenceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adherence_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEINHALERREMINDER: {
        if ("layout/activity_create_inhaler_reminder_0".equals(tag)) {
          return new ActivityCreateInhalerReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_inhaler_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new ActivityDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDISPLAYSETTING: {
        if ("layout/activity_device_display_setting_0".equals(tag)) {
          return new ActivityDeviceDisplaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_display_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGER: {
        if ("layout/activity_device_manager_0".equals(tag)) {
          return new ActivityDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPFTREPORT: {
        if ("layout/activity_edit_pftreport_0".equals(tag)) {
          return new ActivityEditPftreportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pftreport is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENERGYDETAIL: {
        if ("layout/activity_energy_detail_0".equals(tag)) {
          return new ActivityEnergyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_energy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGPSJOURNEYLIST: {
        if ("layout/activity_gps_journey_list_0".equals(tag)) {
          return new ActivityGpsJourneyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gps_journey_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINHALERREMINDERDETAIL: {
        if ("layout/activity_inhaler_reminder_detail_0".equals(tag)) {
          return new ActivityInhalerReminderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inhaler_reminder_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORALERTS: {
        if ("layout/activity_monitor_alerts_0".equals(tag)) {
          return new ActivityMonitorAlertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_alerts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORCONFIGURATION: {
        if ("layout/activity_monitor_configuration_0".equals(tag)) {
          return new ActivityMonitorConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_configuration is invalid. Received: " + tag);
      }
      // The digit in the layout name stays in the tag: the expected string is
      // "layout/activity_monitor_manager2_0". The trailing "_0" is a separate suffix that every
      // tag in this class ends with, so the 2 and the 0 must not be merged when this name is
      // edited.
      case  LAYOUT_ACTIVITYMONITORMANAGER2: {
        if ("layout/activity_monitor_manager2_0".equals(tag)) {
          return new ActivityMonitorManager2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_manager2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORMAP: {
        if ("layout/activity_monitor_map_0".equals(tag)) {
          return new ActivityMonitorMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOMONITOR: {
        if ("layout/activity_no_monitor_0".equals(tag)) {
          return new ActivityNoMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINEMONITOR: {
        if ("layout/activity_offline_monitor_0".equals(tag)) {
          return new ActivityOfflineMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPFTASSESSMENT: {
        if ("layout/activity_pft_assessment_0".equals(tag)) {
          return new ActivityPftAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pft_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHMONITOR: {
        if ("layout/activity_search_monitor_0".equals(tag)) {
          return new ActivitySearchMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMONITOR: {
        if ("layout/activity_select_monitor_0".equals(tag)) {
          return new ActivitySelectMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPICTURE: {
        if ("layout/activity_share_picture_0".equals(tag)) {
          return new ActivitySharePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTJOURNEYFIRST: {
        if ("layout/activity_start_journey_first_0".equals(tag)) {
          return new ActivityStartJourneyFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_journey_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURVEY: {
        if ("layout/activity_survey_0".equals(tag)) {
          return new ActivitySurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMPTOMDETAIL: {
        if ("layout/activity_symptom_detail_0".equals(tag)) {
          return new ActivitySymptomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symptom_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKPEF: {
        if ("layout/activity_track_pef_0".equals(tag)) {
          return new ActivityTrackPefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_pef is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKSYMPTOM: {
        if ("layout/activity_track_symptom_0".equals(tag)) {
          return new ActivityTrackSymptomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_symptom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKSYMPTOMFIRST: {
        if ("layout/activity_track_symptom_first_0".equals(tag)) {
          return new ActivityTrackSymptomFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_symptom_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKSYMPTOMREMINDER: {
        if ("layout/activity_track_symptom_reminder_0".equals(tag)) {
          return new ActivityTrackSymptomReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_symptom_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADPFTREPORT: {
        if ("layout/activity_upload_pft_report_0".equals(tag)) {
          return new ActivityUploadPftReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_pft_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDSTATIONCONTENT: {
        if ("layout/add_station_content_0".equals(tag)) {
          return new AddStationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_station_content is invalid. Received: " + tag);
      }
      case  LAYOUT_AQISELECTOR: {
        if ("layout/aqi_selector_0".equals(tag)) {
          return new AqiSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aqi_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOGDETAILFRAGMENT: {
        if ("layout/blog_detail_fragment_0".equals(tag)) {
          return new BlogDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOGMETABAR: {
        if ("layout/blog_meta_bar_0".equals(tag)) {
          return new BlogMetaBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_meta_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOGPOSTITEM: {
        if ("layout/blog_post_item_0".equals(tag)) {
          return new BlogPostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUYMONITOR: {
        if ("layout/buy_monitor_0".equals(tag)) {
          return new BuyMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDDIALOG: {
        if ("layout/change_password_dialog_0".equals(tag)) {
          return new ChangePasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTBOTTOMSHEET: {
        if ("layout/comment_bottom_sheet_0".equals(tag)) {
          return new CommentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTEDITTEXTLAYOUT: {
        if ("layout/comment_edittext_layout_0".equals(tag)) {
          return new CommentEdittextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_edittext_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEM: {
        if ("layout/comment_item_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMWIFIDIALOG: {
        if ("layout/confirm_wifi_dialog_0".equals(tag)) {
          return new ConfirmWifiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_wifi_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTCALENDERWITHHEADER: {
        if ("layout/content_calender_with_header_0".equals(tag)) {
          return new ContentCalenderWithHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_calender_with_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTHEALTHADHERENCEPREVENTER: {
        if ("layout/content_health_adherence_preventer_0".equals(tag)) {
          return new ContentHealthAdherencePreventerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_health_adherence_preventer is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTHEALTHADHERENCERELEIVER: {
        if ("layout/content_health_adherence_releiver_0".equals(tag)) {
          return new ContentHealthAdherenceReleiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_health_adherence_releiver is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMONITORINFO: {
        if ("layout/content_monitor_info_0".equals(tag)) {
          return new ContentMonitorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_monitor_info is invalid. Received: " + tag);
      }
      // Last case of the first helper, at internal id 50. Since (50 - 1) / 50 = 0, a layout
      // inserted alphabetically before this one would push content_preventer to 51, and its case
      // would then belong in internalGetViewDataBinding1 instead.
      case  LAYOUT_CONTENTPREVENTER: {
        if ("layout/content_preventer_0".equals(tag)) {
          return new ContentPreventerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_preventer is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the fifty cases above. getDataBinder sends this
    // helper only ids whose block is 0, which are 1 to 50, and each of those has a case, so with
    // the tables as filled here this line is hit only if a case and its table entry fall out of
    // step.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 100, the second block, using the same
   * check-then-construct pattern and error messages as internalGetViewDataBinding0. Its cases have
   * to be exactly the layouts whose constants fall in that range. Renumbering constants can move a
   * layout in or out of this helper even when its name doesn't change.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block, id 51. Calling internalGetViewDataBinding0 with this id
      // directly would fall through that helper's switch and return null, because that helper has
      // no case for 51.
      case  LAYOUT_CONTENTPREVENTERSHADOWMEDICATIONBOX: {
        if ("layout/content_preventer_shadow_medication_box_0".equals(tag)) {
          return new ContentPreventerShadowMedicationBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_preventer_shadow_medication_box is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPROGRESSVIEWPERCENT: {
        if ("layout/content_progress_view_percent_0".equals(tag)) {
          return new ContentProgressViewPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_progress_view_percent is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTRELIEVER: {
        if ("layout/content_reliever_0".equals(tag)) {
          return new ContentRelieverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_reliever is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYCHARTACTIVITY: {
        if ("layout/daily_chart_activity_0".equals(tag)) {
          return new DailyChartActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_chart_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DATADETAILCONTAINER: {
        if ("layout/data_detail_container_0".equals(tag)) {
          return new DataDetailContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DATASELECTOR: {
        if ("layout/data_selector_0".equals(tag)) {
          return new DataSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILBLOGCONTENT: {
        if ("layout/detail_blog_content_0".equals(tag)) {
          return new DetailBlogContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_blog_content is invalid. Received: " + tag);
      }
      // The tag must be exactly "layout/device_detail_top_container_0". A root view inflated from
      // the outdoor variant carries "layout/device_detail_top_container_outdoor_0", which starts
      // with the same text but fails this equals and throws. Each of the two layouts is bound only
      // by its own case.
      case  LAYOUT_DEVICEDETAILTOPCONTAINER: {
        if ("layout/device_detail_top_container_0".equals(tag)) {
          return new DeviceDetailTopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_detail_top_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEDETAILTOPCONTAINEROUTDOOR: {
        if ("layout/device_detail_top_container_outdoor_0".equals(tag)) {
          return new DeviceDetailTopContainerOutdoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_detail_top_container_outdoor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDWIFILAYOUT: {
        if ("layout/dialog_add_wifi_layout_0".equals(tag)) {
          return new DialogAddWifiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_wifi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALIBRATIONHUMIDITY: {
        if ("layout/dialog_calibration_humidity_0".equals(tag)) {
          return new DialogCalibrationHumidityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calibration_humidity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALIBRATIONTEMP: {
        if ("layout/dialog_calibration_temp_0".equals(tag)) {
          return new DialogCalibrationTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calibration_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIGURATIONADVANCED: {
        if ("layout/dialog_configuration_advanced_0".equals(tag)) {
          return new DialogConfigurationAdvancedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_configuration_advanced is invalid. Received: " + tag);
      }
      // Same situation as the tag pair above: "layout/dialog_configuration_advanced_0" and
      // "layout/dialog_configuration_advanced_no_retransfer_0" share a prefix, but the exact
      // comparison keeps them apart. These two layouts get distinct binding classes even though
      // their names differ only by a suffix.
      case  LAYOUT_DIALOGCONFIGURATIONADVANCEDNORETRANSFER: {
        if ("layout/dialog_configuration_advanced_no_retransfer_0".equals(tag)) {
          return new DialogConfigurationAdvancedNoRetransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_configuration_advanced_no_retransfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIGURATIONMEMORYTRANSFER: {
        if ("layout/dialog_configuration_memory_transfer_0".equals(tag)) {
          return new DialogConfigurationMemoryTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_configuration_memory_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTIONERROR: {
        if ("layout/dialog_connection_error_0".equals(tag)) {
          return new DialogConnectionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connection_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADJOURNEY: {
        if ("layout/dialog_download_journey_0".equals(tag)) {
          return new DialogDownloadJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_journey is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITWIFILAYOUT: {
        if ("layout/dialog_edit_wifi_layout_0".equals(tag)) {
          return new DialogEditWifiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_wifi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMONITORDATATRANSFER: {
        if ("layout/dialog_monitor_data_transfer_0".equals(tag)) {
          return new DialogMonitorDataTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_monitor_data_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCALIBRATIONHUMIDITY: {
        if ("layout/dialog_new_calibration_humidity_0".equals(tag)) {
          return new DialogNewCalibrationHumidityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_calibration_humidity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCALIBRATIONTEMP: {
        if ("layout/dialog_new_calibration_temp_0".equals(tag)) {
          return new DialogNewCalibrationTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_calibration_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETDEVICEIP: {
        if ("layout/dialog_set_device_ip_0".equals(tag)) {
          return new DialogSetDeviceIpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_device_ip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYNCCONFIRM: {
        if ("layout/dialog_sync_confirm_0".equals(tag)) {
          return new DialogSyncConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRACKSYMPTOMMAILDATA: {
        if ("layout/dialog_track_symptom_mail_data_0".equals(tag)) {
          return new DialogTrackSymptomMailDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_track_symptom_mail_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FORECASTCONTENT: {
        if ("layout/forecast_content_0".equals(tag)) {
          return new ForecastContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forecast_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FORECASTITEM: {
        if ("layout/forecast_item_0".equals(tag)) {
          return new ForecastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forecast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITIESAFFECTED: {
        if ("layout/fragment_activities_affected_0".equals(tag)) {
          return new FragmentActivitiesAffectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities_affected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPEF: {
        if ("layout/fragment_add_pef_0".equals(tag)) {
          return new FragmentAddPefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pef is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDUSER: {
        if ("layout/fragment_add_user_0".equals(tag)) {
          return new FragmentAddUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERGICMANIFESTATION: {
        if ("layout/fragment_alergic_manifestation_0".equals(tag)) {
          return new FragmentAlergicManifestationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alergic_manifestation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHESTSYMPTOMS: {
        if ("layout/fragment_chest_symptoms_0".equals(tag)) {
          return new FragmentChestSymptomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chest_symptoms is invalid. Received: " + tag);
      }
      // Two layouts with similar names, fragment_config_modbus_ip_master and
      // fragment_configuration_modbus_ip_master, are mapped here as separate entries with separate
      // ids, 82 and 87. Each has its own tag string and binding class, so neither can be bound
      // through the other's case.
      case  LAYOUT_FRAGMENTCONFIGMODBUSIPMASTER: {
        if ("layout/fragment_config_modbus_ip_master_0".equals(tag)) {
          return new FragmentConfigModbusIpMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_modbus_ip_master is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONADDWIFI: {
        if ("layout/fragment_configuration_add_wifi_0".equals(tag)) {
          return new FragmentConfigurationAddWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_add_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONADVANCESETTING: {
        if ("layout/fragment_configuration_advance_setting_0".equals(tag)) {
          return new FragmentConfigurationAdvanceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_advance_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONCOMPLETE: {
        if ("layout/fragment_configuration_complete_0".equals(tag)) {
          return new FragmentConfigurationCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONCONNECT: {
        if ("layout/fragment_configuration_connect_0".equals(tag)) {
          return new FragmentConfigurationConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONMODBUSIPMASTER: {
        if ("layout/fragment_configuration_modbus_ip_master_0".equals(tag)) {
          return new FragmentConfigurationModbusIpMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_modbus_ip_master is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONNAME: {
        if ("layout/fragment_configuration_name_0".equals(tag)) {
          return new FragmentConfigurationNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONOTOMATE: {
        if ("layout/fragment_configuration_otomate_0".equals(tag)) {
          return new FragmentConfigurationOtomateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_otomate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONSETUP: {
        if ("layout/fragment_configuration_setup_0".equals(tag)) {
          return new FragmentConfigurationSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONTROUBLESHOOT: {
        if ("layout/fragment_configuration_troubleshoot_0".equals(tag)) {
          return new FragmentConfigurationTroubleshootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_troubleshoot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGURATIONWIFILIST: {
        if ("layout/fragment_configuration_wifi_list_0".equals(tag)) {
          return new FragmentConfigurationWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_configuration_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDETAIL: {
        if ("layout/fragment_device_detail_0".equals(tag)) {
          return new FragmentDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADCSV: {
        if ("layout/fragment_download_csv_0".equals(tag)) {
          return new FragmentDownloadCsvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_csv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITSYMPTOMREMINDER: {
        if ("layout/fragment_edit_symptom_reminder_0".equals(tag)) {
          return new FragmentEditSymptomReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_symptom_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRAPH: {
        if ("layout/fragment_graph_0".equals(tag)) {
          return new FragmentGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOURLYGRAPH: {
        if ("layout/fragment_hourly_graph_0".equals(tag)) {
          return new FragmentHourlyGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYINTRO: {
        if ("layout/fragment_journey_intro_0".equals(tag)) {
          return new FragmentJourneyIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_intro is invalid. Received: " + tag);
      }
      // Last case of the second block, id 100, which stays in this helper because (100 - 1) / 50 =
      // 1. The layout name is used exactly as spelled in the resource, and the same spelling has
      // to appear in the tag string, the table keys and the binding class name.
      case  LAYOUT_FRAGMENTLASTESTADHERENCE: {
        if ("layout/fragment_lastest_adherence_0".equals(tag)) {
          return new FragmentLastestAdherenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lastest_adherence is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this helper. getDataBinder routes only ids 51 to
    // 100 here, and each of them has a case, so a null from this line means the tables and the
    // cases no longer match.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 through 150, the third block. It uses the same
   * check-then-construct steps as the other helpers, and an unknown id falls through to null while
   * a wrong tag throws. Its first case is fragment_leaderboard at 101 and its last is
   * nearby_station_card_content_new at 150.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the third block: (101 - 1) / 50 = 2. The tag "layout/fragment_leaderboard_0"
      // is also the key InnerLayoutIdLookup maps to R.layout.fragment_leaderboard, so getLayoutId
      // and this case agree on the same string.
      case  LAYOUT_FRAGMENTLEADERBOARD: {
        if ("layout/fragment_leaderboard_0".equals(tag)) {
          return new FragmentLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPJOURNEY: {
        if ("layout/fragment_map_journey_0".equals(tag)) {
          return new FragmentMapJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_journey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICATIONANDMEASUREMENT: {
        if ("layout/fragment_medication_and_measurement_0".equals(tag)) {
          return new FragmentMedicationAndMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_and_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICATIONDOSES: {
        if ("layout/fragment_medication_doses_0".equals(tag)) {
          return new FragmentMedicationDosesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_doses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICATIONPUFFS: {
        if ("layout/fragment_medication_puffs_0".equals(tag)) {
          return new FragmentMedicationPuffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_puffs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICATIONREMINDERDETAIL: {
        if ("layout/fragment_medication_reminder_detail_0".equals(tag)) {
          return new FragmentMedicationReminderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_reminder_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICATIONREMINDERLIST: {
        if ("layout/fragment_medication_reminder_list_0".equals(tag)) {
          return new FragmentMedicationReminderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medication_reminder_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICINELIST: {
        if ("layout/fragment_medicine_list_0".equals(tag)) {
          return new FragmentMedicineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medicine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHLYGRAPH: {
        if ("layout/fragment_monthly_graph_0".equals(tag)) {
          return new FragmentMonthlyGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYHEALTH: {
        if ("layout/fragment_my_health_0".equals(tag)) {
          return new FragmentMyHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_health is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOMEDICATIONREMINDER: {
        if ("layout/fragment_no_medication_reminder_0".equals(tag)) {
          return new FragmentNoMedicationReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_medication_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTDOORDEVICEDETAIL: {
        if ("layout/fragment_outdoor_device_detail_0".equals(tag)) {
          return new FragmentOutdoorDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outdoor_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUSACTION: {
        if ("layout/fragment_plus_action_0".equals(tag)) {
          return new FragmentPlusActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plus_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMEDICATIONTIME: {
        if ("layout/fragment_select_medication_time_0".equals(tag)) {
          return new FragmentSelectMedicationTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_medication_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTMEDICINE: {
        if ("layout/fragment_select_medicine_0".equals(tag)) {
          return new FragmentSelectMedicineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_medicine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATENAMEDIALOG: {
        if ("layout/fragment_update_name_dialog_0".equals(tag)) {
          return new FragmentUpdateNameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_name_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADDATA: {
        if ("layout/fragment_upload_data_0".equals(tag)) {
          return new FragmentUploadDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADPFTREPORT: {
        if ("layout/fragment_upload_pft_report_0".equals(tag)) {
          return new FragmentUploadPftReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_pft_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENERGYCARD: {
        if ("layout/item_energy_card_0".equals(tag)) {
          return new ItemEnergyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_energy_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBLOG: {
        if ("layout/item_home_blog_0".equals(tag)) {
          return new ItemHomeBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOURNEYLIST: {
        if ("layout/item_journey_list_0".equals(tag)) {
          return new ItemJourneyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journey_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORDETAILS: {
        if ("layout/item_monitor_details_0".equals(tag)) {
          return new ItemMonitorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORPAGERBUILDING: {
        if ("layout/item_monitor_pager_building_0".equals(tag)) {
          return new ItemMonitorPagerBuildingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_pager_building is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONTHLYAQI: {
        if ("layout/item_monthly_aqi_0".equals(tag)) {
          return new ItemMonthlyAqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monthly_aqi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPATIENT: {
        if ("layout/item_patient_0".equals(tag)) {
          return new ItemPatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_patient is invalid. Received: " + tag);
      }
      // The barchart label and barchart line layouts below differ only in their last word. Their
      // tags, "..._barchart_label_0" and "..._barchart_line_0", differ in the same place, so a
      // view from one passed with the other's layout id fails the exact comparison and throws.
      case  LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLABEL: {
        if ("layout/item_preventer_medicine_barchart_label_0".equals(tag)) {
          return new ItemPreventerMedicineBarchartLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventer_medicine_barchart_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVENTERMEDICINEBARCHARTLINE: {
        if ("layout/item_preventer_medicine_barchart_line_0".equals(tag)) {
          return new ItemPreventerMedicineBarchartLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventer_medicine_barchart_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVENTERMEDICINEPER: {
        if ("layout/item_preventer_medicine_per_0".equals(tag)) {
          return new ItemPreventerMedicinePerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preventer_medicine_per is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYMPTOMREMINDER: {
        if ("layout/item_symptom_reminder_0".equals(tag)) {
          return new ItemSymptomReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_symptom_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVAPINGCARD: {
        if ("layout/item_vaping_card_0".equals(tag)) {
          return new ItemVapingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vaping_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKLYAQI: {
        if ("layout/item_weekly_aqi_0".equals(tag)) {
          return new ItemWeeklyAqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_aqi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYEARLYAQI: {
        if ("layout/item_yearly_aqi_0".equals(tag)) {
          return new ItemYearlyAqiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yearly_aqi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPNSETTING: {
        if ("layout/layout_apn_setting_0".equals(tag)) {
          return new LayoutApnSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_apn_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODBUSINFO: {
        if ("layout/layout_modbus_info_0".equals(tag)) {
          return new LayoutModbusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_modbus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPFTASSESSMENT: {
        if ("layout/layout_pft_assessment_0".equals(tag)) {
          return new LayoutPftAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pft_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCOUNTRY: {
        if ("layout/layout_select_country_0".equals(tag)) {
          return new LayoutSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTROUBLESHOOTACTION: {
        if ("layout/layout_troubleshoot_action_0".equals(tag)) {
          return new LayoutTroubleshootActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTROUBLESHOOTMONITOR: {
        if ("layout/layout_troubleshoot_monitor_0".equals(tag)) {
          return new LayoutTroubleshootMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDHEADER: {
        if ("layout/leaderboard_header_0".equals(tag)) {
          return new LeaderboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDITEM: {
        if ("layout/leaderboard_item_0".equals(tag)) {
          return new LeaderboardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIMITSVIEWITEM: {
        if ("layout/limits_view_item_0".equals(tag)) {
          return new LimitsViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for limits_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONTRACKING: {
        if ("layout/location_tracking_0".equals(tag)) {
          return new LocationTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDETAILSCONTAINER: {
        if ("layout/login_details_container_0".equals(tag)) {
          return new LoginDetailsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_details_container is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORHEADING: {
        if ("layout/monitor_heading_0".equals(tag)) {
          return new MonitorHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORINFOACTIVITY: {
        if ("layout/monitor_info_activity_0".equals(tag)) {
          return new MonitorInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORINFOITEM: {
        if ("layout/monitor_info_item_0".equals(tag)) {
          return new MonitorInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORPAGERITEM: {
        if ("layout/monitor_pager_item_0".equals(tag)) {
          return new MonitorPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for monitor_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEARBYAQIQUALITYCARDNEW: {
        if ("layout/nearby_aqi_quality_card_new_0".equals(tag)) {
          return new NearbyAqiQualityCardNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_aqi_quality_card_new is invalid. Received: " + tag);
      }
      // Last case of the third block, id 150: (150 - 1) / 50 = 2. The next layout in alphabetical
      // order, no_data_monitor at 151, is handled by internalGetViewDataBinding3.
      case  LAYOUT_NEARBYSTATIONCARDCONTENTNEW: {
        if ("layout/nearby_station_card_content_new_0".equals(tag)) {
          return new NearbyStationCardContentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nearby_station_card_content_new is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150 or one without a case. With the current tables
    // every id routed here has a case, so this null appears only if the tables and the cases drift
    // apart.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 through 179, the last 29 layouts, using the same
   * two-step pattern as the other helpers. The block is not full, so new layouts that sort after
   * wifi_list_item can be added here as ids 180 to 200 before a fifth helper is needed.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the fourth block: (151 - 1) / 50 = 3. Layouts that sort before
      // no_data_monitor belong in earlier helpers even if they are added later.
      case  LAYOUT_NODATAMONITOR: {
        if ("layout/no_data_monitor_0".equals(tag)) {
          return new NoDataMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_data_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_OTOMATECONTAINER: {
        if ("layout/otomate_container_0".equals(tag)) {
          return new OtomateContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for otomate_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAMETERFAQITEM: {
        if ("layout/parameter_faq_item_0".equals(tag)) {
          return new ParameterFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_faq_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARAMETERSELECTORITEM: {
        if ("layout/parameter_selector_item_0".equals(tag)) {
          return new ParameterSelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parameter_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDRECOVERYDIALOG: {
        if ("layout/password_recovery_dialog_0".equals(tag)) {
          return new PasswordRecoveryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_recovery_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RECOMMENDEDPRODUCTHEADING: {
        if ("layout/recommended_product_heading_0".equals(tag)) {
          return new RecommendedProductHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommended_product_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVEDSTATIONPAGERITEM: {
        if ("layout/saved_station_pager_item_0".equals(tag)) {
          return new SavedStationPagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_station_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHDIALOG: {
        if ("layout/search_dialog_0".equals(tag)) {
          return new SearchDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPRODUCT: {
        if ("layout/shop_product_0".equals(tag)) {
          return new ShopProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_product is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPRODUCTNEW: {
        if ("layout/shop_product_new_0".equals(tag)) {
          return new ShopProductNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_product_new is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTLOCATIONTRACKING: {
        if ("layout/start_location_tracking_0".equals(tag)) {
          return new StartLocationTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_location_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONHEADING: {
        if ("layout/station_heading_0".equals(tag)) {
          return new StationHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for station_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYITEM: {
        if ("layout/survey_item_0".equals(tag)) {
          return new SurveyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SURVEYTHANKYOU: {
        if ("layout/survey_thank_you_0".equals(tag)) {
          return new SurveyThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for survey_thank_you is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMPTOMACTIVITIESAFFECTED: {
        if ("layout/symptom_activities_affected_0".equals(tag)) {
          return new SymptomActivitiesAffectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symptom_activities_affected is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMPTOMCHEST: {
        if ("layout/symptom_chest_0".equals(tag)) {
          return new SymptomChestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symptom_chest is invalid. Received: " + tag);
      }
      case  LAYOUT_SYMPTOMOPTIONS: {
        if ("layout/symptom_options_0".equals(tag)) {
          return new SymptomOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for symptom_options is invalid. Received: " + tag);
      }
      case  LAYOUT_TYPESELECTOR: {
        if ("layout/type_selector_0".equals(tag)) {
          return new TypeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for type_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBULLETTEXTVIEW: {
        if ("layout/view_bullet_textview_0".equals(tag)) {
          return new ViewBulletTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bullet_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHISTORICDATACOMPARISION: {
        if ("layout/view_historic_data_comparision_0".equals(tag)) {
          return new ViewHistoricDataComparisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_historic_data_comparision is invalid. Received: " + tag);
      }
      case  LAYOUT_VISUALLAYOUTFLOORHEADER: {
        if ("layout/visual_layout_floor_header_0".equals(tag)) {
          return new VisualLayoutFloorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visual_layout_floor_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VISUALLAYOUTHEADER: {
        if ("layout/visual_layout_header_0".equals(tag)) {
          return new VisualLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visual_layout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCONFIG: {
        if ("layout/widget_config_0".equals(tag)) {
          return new WidgetConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_config is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETMONITORNEW: {
        if ("layout/widget_monitor_new_0".equals(tag)) {
          return new WidgetMonitorNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_monitor_new is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETMONITORX1: {
        if ("layout/widget_monitor_x1_0".equals(tag)) {
          return new WidgetMonitorX1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_monitor_x1 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETMONITORX2NEW: {
        if ("layout/widget_monitor_x2_new_0".equals(tag)) {
          return new WidgetMonitorX2NewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_monitor_x2_new is invalid. Received: " + tag);
      }
      // The widget layouts below keep their size markers as part of the name, so the tags are
      // "layout/widget_x3x2_0" and "layout/widget_x4x2_0". The final "_0" comes after the size
      // marker and must be kept when either name is typed out.
      case  LAYOUT_WIDGETX3X2: {
        if ("layout/widget_x3x2_0".equals(tag)) {
          return new WidgetX3x2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_x3x2 is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETX4X2: {
        if ("layout/widget_x4x2_0".equals(tag)) {
          return new WidgetX4x2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_x4x2 is invalid. Received: " + tag);
      }
      // Last case of the whole mapper, id 179. Its tag string, its entry in
      // INTERNAL_LAYOUT_ID_LOOKUP and its key in InnerLayoutIdLookup are the three places that
      // must all agree for wifi_list_item to bind.
      case  LAYOUT_WIFILISTITEM: {
        if ("layout/wifi_list_item_0".equals(tag)) {
          return new WifiListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here. getDataBinder routes ids 151 to 200 to this
    // helper, but INTERNAL_LAYOUT_ID_LOOKUP only stores values up to 179, so with the current
    // tables every id arriving here has a case.
    return null;
  }

  /**
   * Binding entry point for a layout with one root view. The layout id is translated to an
   * internal id; an unknown id returns null. A known id with an untagged root throws
   * RuntimeException, and a known id with a tagged root is handed to one of four helpers by block.
   * A wrong tag surfaces as the helper's IllegalArgumentException rather than as null, so callers
   * see an error only when the layout is recognised but the view doesn't fit it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so an id from a layout this class
    // doesn't list reads as 0. For example, R.layout.action_item reads as 1 and
    // R.layout.wifi_list_item as 179.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Stored values are all between 1 and 179, so this test is false exactly for the absent-key
    // case. No tag is read for layouts outside the table, and such a call goes straight to the
    // final return null.
    if(localizedLayoutId > 0) {
      // View.getTag returns the view's single untyped tag, not a keyed tag. The helpers compare
      // this value against strings of the form "layout/<name>_0", so the root view must carry that
      // string as its plain tag.
      final Object tag = view.getTag();
      // A missing tag is reported here with RuntimeException before any helper runs. A view with
      // no tag at all therefore gets "view must have a tag", while a view with the wrong tag
      // reaches a helper and gets the layout-specific IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the helper: subtracting 1 first maps ids 1–50 to 0, 51–100 to 1,
      // 101–150 to 2 and 151–200 to 3. For example, id 50 gives 49 / 50 = 0 and id 51 gives 50 /
      // 50 = 1. Without the minus one, 50 would give 1 and land in a helper with no case for it.
      switch((localizedLayoutId-1)/50) {
        // Block 0, ids 1 to 50, from action_item to content_preventer.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1, ids 51 to 100, from content_preventer_shadow_medication_box to
        // fragment_lastest_adherence.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2, ids 101 to 150, from fragment_leaderboard to nearby_station_card_content_new.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3, ids 151 to 179, from no_data_monitor to wifi_list_item. Values 4 and above
        // can't occur while the highest stored id is 179, so the switch has no default branch.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when layoutId isn't in INTERNAL_LAYOUT_ID_LOOKUP. The call then produces no binding
    // and doesn't throw, even if the view has no tag.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views. It rejects a null or empty
   * array and, for a known layout, requires the first view to have a tag. It ends in null on every
   * path, so the only outcome other than null is the RuntimeException for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup, so views[0] below can't index an empty array. A null array gives
    // null here instead of a NullPointerException on views.length.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view method: an unknown layoutId reads as 0 and skips the
    // tag check, so an untagged array for an unknown layout returns null without throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are not inspected anywhere
      // in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that doesn't throw ends here, whatever the layout id and whether or not the first
    // view is tagged.
    return null;
  }

  /**
   * Reverse lookup: given a tag string such as "layout/action_item_0", returns the R.layout id it
   * stands for, here R.layout.action_item. Both a null tag and an unknown tag give 0, which is
   * never a valid resource id on Android, so callers can test the result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before sKeys is touched, so a null tag neither queries the map nor triggers
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, so its 179
    // entries are built on the first getLayoutId call rather than when this class loads. The key
    // must match exactly: "layout/action_item" without the "_0" suffix, or one in another case,
    // finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer result is unboxed only after the null check, so a missing key gives 0 instead of
    // a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id in InnerBrLookup, or null when the id isn't
   * stored. For example, 8 gives "data", 42 gives "viewModel" and 44 gives null. A negative id
   * also gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and the value is returned as is. Callers
    // therefore need to handle null for any id outside 0 to 43. The first call runs
    // InnerBrLookup's static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also consult. A new list holding a new mapper
   * instance is built on every call, and nothing in this class keeps a reference to either.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added below, so the list is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because it has the same simple name,
    // DataBinderMapperImpl, as this class. An import of it would clash with the class declared in
    // this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables indexed by id. As a nested class with its own static
   * initializer, it is built on the first access to sKeys, which here happens only from
   * convertBrIdToString. Ids run from 0 to 43 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 44 equals the number of entries put below, ids 0 through 43, so the array is
     * filled without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is "_all", the only name beginning with an underscore. The other names follow in
      // code-point order from id 1, which puts "_all" ahead because it is given its own first
      // slot.
      sKeys.put(0, "_all");
      sKeys.put(1, "airData");
      sKeys.put(2, "averageData");
      sKeys.put(3, "building");
      sKeys.put(4, "calibration");
      sKeys.put(5, "city");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "country");
      sKeys.put(8, "data");
      sKeys.put(9, "deviceId");
      sKeys.put(10, "deviceName");
      sKeys.put(11, "deviceType");
      sKeys.put(12, "deviceUid");
      sKeys.put(13, "enableAllViewsPermission");
      sKeys.put(14, "enableView");
      sKeys.put(15, "ethernetMacId");
      sKeys.put(16, "floor");
      sKeys.put(17, "forecast");
      sKeys.put(18, "hardwareVersion");
      sKeys.put(19, "helloText");
      sKeys.put(20, "infoData");
      sKeys.put(21, "internetStatus");
      sKeys.put(22, "isAddByIdFlow");
      sKeys.put(23, "isSendingFrequency");
      sKeys.put(24, "locationName");
      sKeys.put(25, "macId");
      sKeys.put(26, "message");
      sKeys.put(27, "model");
      sKeys.put(28, "monitorDetails");
      sKeys.put(29, "navigator");
      sKeys.put(30, "presenter");
      sKeys.put(31, "recentData");
      sKeys.put(32, "room");
      sKeys.put(33, "sendingFrequencyInterval");
      sKeys.put(34, "showStation");
      sKeys.put(35, "sim");
      sKeys.put(36, "softwareVersion");
      sKeys.put(37, "state");
      sKeys.put(38, "station");
      sKeys.put(39, "symptom");
      sKeys.put(40, "symptomType");
      sKeys.put(41, "tag");
      // "viewModel" (42) and "viewmodel" (43) are separate entries that differ only in case. Their
      // order follows code points: uppercase 'M' (77) sorts before lowercase 'm' (109). An id maps
      // to exactly one spelling, so the two are not interchangeable in lookups.
      sKeys.put(42, "viewModel");
      sKeys.put(43, "viewmodel");
    }
  }

  /**
   * Maps every tag string back to its layout resource, the reverse of the strings checked in the
   * case blocks. It has one key per layout, 179 in all, and each key must equal, character for
   * character, the literal that layout's case compares the tag against. It is built on the first
   * getLayoutId call, when its class is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 179 passed in is an initial-capacity hint; HashMap resizes by its load factor as entries
     * are added, so the map may grow while this block fills it. It is only read after that.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Round trip for the first layout: getLayoutId("layout/action_item_0") returns
      // R.layout.action_item. INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and (1 - 1) / 50 = 0
      // selects internalGetViewDataBinding0. There the same string passes the tag check and builds
      // ActionItemBindingImpl.
      sKeys.put("layout/action_item_0", R.layout.action_item);
      sKeys.put("layout/action_item_outdoor_0", R.layout.action_item_outdoor);
      sKeys.put("layout/activity_add_device_by_id_0", R.layout.activity_add_device_by_id);
      sKeys.put("layout/activity_add_monitor_0", R.layout.activity_add_monitor);
      sKeys.put("layout/activity_adherence_detail_0", R.layout.activity_adherence_detail);
      sKeys.put("layout/activity_create_inhaler_reminder_0", R.layout.activity_create_inhaler_reminder);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_display_setting_0", R.layout.activity_device_display_setting);
      sKeys.put("layout/activity_device_manager_0", R.layout.activity_device_manager);
      sKeys.put("layout/activity_edit_pftreport_0", R.layout.activity_edit_pftreport);
      sKeys.put("layout/activity_energy_detail_0", R.layout.activity_energy_detail);
      sKeys.put("layout/activity_gps_journey_list_0", R.layout.activity_gps_journey_list);
      sKeys.put("layout/activity_inhaler_reminder_detail_0", R.layout.activity_inhaler_reminder_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_monitor_alerts_0", R.layout.activity_monitor_alerts);
      sKeys.put("layout/activity_monitor_configuration_0", R.layout.activity_monitor_configuration);
      sKeys.put("layout/activity_monitor_manager2_0", R.layout.activity_monitor_manager2);
      sKeys.put("layout/activity_monitor_map_0", R.layout.activity_monitor_map);
      sKeys.put("layout/activity_no_monitor_0", R.layout.activity_no_monitor);
      sKeys.put("layout/activity_offline_monitor_0", R.layout.activity_offline_monitor);
      sKeys.put("layout/activity_pft_assessment_0", R.layout.activity_pft_assessment);
      sKeys.put("layout/activity_search_monitor_0", R.layout.activity_search_monitor);
      sKeys.put("layout/activity_select_monitor_0", R.layout.activity_select_monitor);
      sKeys.put("layout/activity_share_picture_0", R.layout.activity_share_picture);
      sKeys.put("layout/activity_start_journey_first_0", R.layout.activity_start_journey_first);
      sKeys.put("layout/activity_survey_0", R.layout.activity_survey);
      sKeys.put("layout/activity_symptom_detail_0", R.layout.activity_symptom_detail);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_track_pef_0", R.layout.activity_track_pef);
      sKeys.put("layout/activity_track_symptom_0", R.layout.activity_track_symptom);
      sKeys.put("layout/activity_track_symptom_first_0", R.layout.activity_track_symptom_first);
      sKeys.put("layout/activity_track_symptom_reminder_0", R.layout.activity_track_symptom_reminder);
      sKeys.put("layout/activity_upload_pft_report_0", R.layout.activity_upload_pft_report);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/add_station_content_0", R.layout.add_station_content);
      sKeys.put("layout/aqi_selector_0", R.layout.aqi_selector);
      sKeys.put("layout/blog_detail_fragment_0", R.layout.blog_detail_fragment);
      sKeys.put("layout/blog_meta_bar_0", R.layout.blog_meta_bar);
      sKeys.put("layout/blog_post_item_0", R.layout.blog_post_item);
      sKeys.put("layout/buy_monitor_0", R.layout.buy_monitor);
      sKeys.put("layout/change_password_dialog_0", R.layout.change_password_dialog);
      sKeys.put("layout/comment_bottom_sheet_0", R.layout.comment_bottom_sheet);
      sKeys.put("layout/comment_edittext_layout_0", R.layout.comment_edittext_layout);
      sKeys.put("layout/comment_item_0", R.layout.comment_item);
      sKeys.put("layout/confirm_wifi_dialog_0", R.layout.confirm_wifi_dialog);
      sKeys.put("layout/content_calender_with_header_0", R.layout.content_calender_with_header);
      sKeys.put("layout/content_health_adherence_preventer_0", R.layout.content_health_adherence_preventer);
      sKeys.put("layout/content_health_adherence_releiver_0", R.layout.content_health_adherence_releiver);
      sKeys.put("layout/content_monitor_info_0", R.layout.content_monitor_info);
      sKeys.put("layout/content_preventer_0", R.layout.content_preventer);
      sKeys.put("layout/content_preventer_shadow_medication_box_0", R.layout.content_preventer_shadow_medication_box);
      sKeys.put("layout/content_progress_view_percent_0", R.layout.content_progress_view_percent);
      sKeys.put("layout/content_reliever_0", R.layout.content_reliever);
      sKeys.put("layout/daily_chart_activity_0", R.layout.daily_chart_activity);
      sKeys.put("layout/data_detail_container_0", R.layout.data_detail_container);
      sKeys.put("layout/data_selector_0", R.layout.data_selector);
      sKeys.put("layout/detail_blog_content_0", R.layout.detail_blog_content);
      sKeys.put("layout/device_detail_top_container_0", R.layout.device_detail_top_container);
      sKeys.put("layout/device_detail_top_container_outdoor_0", R.layout.device_detail_top_container_outdoor);
      sKeys.put("layout/dialog_add_wifi_layout_0", R.layout.dialog_add_wifi_layout);
      sKeys.put("layout/dialog_calibration_humidity_0", R.layout.dialog_calibration_humidity);
      sKeys.put("layout/dialog_calibration_temp_0", R.layout.dialog_calibration_temp);
      sKeys.put("layout/dialog_configuration_advanced_0", R.layout.dialog_configuration_advanced);
      sKeys.put("layout/dialog_configuration_advanced_no_retransfer_0", R.layout.dialog_configuration_advanced_no_retransfer);
      sKeys.put("layout/dialog_configuration_memory_transfer_0", R.layout.dialog_configuration_memory_transfer);
      sKeys.put("layout/dialog_connection_error_0", R.layout.dialog_connection_error);
      sKeys.put("layout/dialog_download_journey_0", R.layout.dialog_download_journey);
      sKeys.put("layout/dialog_edit_wifi_layout_0", R.layout.dialog_edit_wifi_layout);
      sKeys.put("layout/dialog_monitor_data_transfer_0", R.layout.dialog_monitor_data_transfer);
      sKeys.put("layout/dialog_new_calibration_humidity_0", R.layout.dialog_new_calibration_humidity);
      sKeys.put("layout/dialog_new_calibration_temp_0", R.layout.dialog_new_calibration_temp);
      sKeys.put("layout/dialog_set_device_ip_0", R.layout.dialog_set_device_ip);
      sKeys.put("layout/dialog_sync_confirm_0", R.layout.dialog_sync_confirm);
      sKeys.put("layout/dialog_track_symptom_mail_data_0", R.layout.dialog_track_symptom_mail_data);
      sKeys.put("layout/forecast_content_0", R.layout.forecast_content);
      sKeys.put("layout/forecast_item_0", R.layout.forecast_item);
      sKeys.put("layout/fragment_activities_affected_0", R.layout.fragment_activities_affected);
      sKeys.put("layout/fragment_add_pef_0", R.layout.fragment_add_pef);
      sKeys.put("layout/fragment_add_user_0", R.layout.fragment_add_user);
      sKeys.put("layout/fragment_alergic_manifestation_0", R.layout.fragment_alergic_manifestation);
      sKeys.put("layout/fragment_chest_symptoms_0", R.layout.fragment_chest_symptoms);
      sKeys.put("layout/fragment_config_modbus_ip_master_0", R.layout.fragment_config_modbus_ip_master);
      sKeys.put("layout/fragment_configuration_add_wifi_0", R.layout.fragment_configuration_add_wifi);
      sKeys.put("layout/fragment_configuration_advance_setting_0", R.layout.fragment_configuration_advance_setting);
      sKeys.put("layout/fragment_configuration_complete_0", R.layout.fragment_configuration_complete);
      sKeys.put("layout/fragment_configuration_connect_0", R.layout.fragment_configuration_connect);
      sKeys.put("layout/fragment_configuration_modbus_ip_master_0", R.layout.fragment_configuration_modbus_ip_master);
      sKeys.put("layout/fragment_configuration_name_0", R.layout.fragment_configuration_name);
      sKeys.put("layout/fragment_configuration_otomate_0", R.layout.fragment_configuration_otomate);
      sKeys.put("layout/fragment_configuration_setup_0", R.layout.fragment_configuration_setup);
      sKeys.put("layout/fragment_configuration_troubleshoot_0", R.layout.fragment_configuration_troubleshoot);
      sKeys.put("layout/fragment_configuration_wifi_list_0", R.layout.fragment_configuration_wifi_list);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_download_csv_0", R.layout.fragment_download_csv);
      sKeys.put("layout/fragment_edit_symptom_reminder_0", R.layout.fragment_edit_symptom_reminder);
      sKeys.put("layout/fragment_graph_0", R.layout.fragment_graph);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hourly_graph_0", R.layout.fragment_hourly_graph);
      sKeys.put("layout/fragment_journey_intro_0", R.layout.fragment_journey_intro);
      sKeys.put("layout/fragment_lastest_adherence_0", R.layout.fragment_lastest_adherence);
      sKeys.put("layout/fragment_leaderboard_0", R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_journey_0", R.layout.fragment_map_journey);
      sKeys.put("layout/fragment_medication_and_measurement_0", R.layout.fragment_medication_and_measurement);
      sKeys.put("layout/fragment_medication_doses_0", R.layout.fragment_medication_doses);
      sKeys.put("layout/fragment_medication_puffs_0", R.layout.fragment_medication_puffs);
      sKeys.put("layout/fragment_medication_reminder_detail_0", R.layout.fragment_medication_reminder_detail);
      sKeys.put("layout/fragment_medication_reminder_list_0", R.layout.fragment_medication_reminder_list);
      sKeys.put("layout/fragment_medicine_list_0", R.layout.fragment_medicine_list);
      sKeys.put("layout/fragment_monthly_graph_0", R.layout.fragment_monthly_graph);
      sKeys.put("layout/fragment_my_health_0", R.layout.fragment_my_health);
      sKeys.put("layout/fragment_no_medication_reminder_0", R.layout.fragment_no_medication_reminder);
      sKeys.put("layout/fragment_outdoor_device_detail_0", R.layout.fragment_outdoor_device_detail);
      sKeys.put("layout/fragment_plus_action_0", R.layout.fragment_plus_action);
      sKeys.put("layout/fragment_select_medication_time_0", R.layout.fragment_select_medication_time);
      sKeys.put("layout/fragment_select_medicine_0", R.layout.fragment_select_medicine);
      sKeys.put("layout/fragment_update_name_dialog_0", R.layout.fragment_update_name_dialog);
      sKeys.put("layout/fragment_upload_data_0", R.layout.fragment_upload_data);
      sKeys.put("layout/fragment_upload_pft_report_0", R.layout.fragment_upload_pft_report);
      sKeys.put("layout/item_energy_card_0", R.layout.item_energy_card);
      sKeys.put("layout/item_home_blog_0", R.layout.item_home_blog);
      sKeys.put("layout/item_journey_list_0", R.layout.item_journey_list);
      sKeys.put("layout/item_monitor_details_0", R.layout.item_monitor_details);
      sKeys.put("layout/item_monitor_pager_building_0", R.layout.item_monitor_pager_building);
      sKeys.put("layout/item_monthly_aqi_0", R.layout.item_monthly_aqi);
      sKeys.put("layout/item_patient_0", R.layout.item_patient);
      sKeys.put("layout/item_preventer_medicine_barchart_label_0", R.layout.item_preventer_medicine_barchart_label);
      sKeys.put("layout/item_preventer_medicine_barchart_line_0", R.layout.item_preventer_medicine_barchart_line);
      sKeys.put("layout/item_preventer_medicine_per_0", R.layout.item_preventer_medicine_per);
      sKeys.put("layout/item_symptom_reminder_0", R.layout.item_symptom_reminder);
      sKeys.put("layout/item_vaping_card_0", R.layout.item_vaping_card);
      sKeys.put("layout/item_weekly_aqi_0", R.layout.item_weekly_aqi);
      sKeys.put("layout/item_yearly_aqi_0", R.layout.item_yearly_aqi);
      sKeys.put("layout/layout_apn_setting_0", R.layout.layout_apn_setting);
      sKeys.put("layout/layout_modbus_info_0", R.layout.layout_modbus_info);
      sKeys.put("layout/layout_pft_assessment_0", R.layout.layout_pft_assessment);
      sKeys.put("layout/layout_select_country_0", R.layout.layout_select_country);
      sKeys.put("layout/layout_troubleshoot_action_0", R.layout.layout_troubleshoot_action);
      sKeys.put("layout/layout_troubleshoot_monitor_0", R.layout.layout_troubleshoot_monitor);
      sKeys.put("layout/leaderboard_header_0", R.layout.leaderboard_header);
      sKeys.put("layout/leaderboard_item_0", R.layout.leaderboard_item);
      sKeys.put("layout/limits_view_item_0", R.layout.limits_view_item);
      sKeys.put("layout/location_tracking_0", R.layout.location_tracking);
      sKeys.put("layout/login_details_container_0", R.layout.login_details_container);
      sKeys.put("layout/monitor_heading_0", R.layout.monitor_heading);
      sKeys.put("layout/monitor_info_activity_0", R.layout.monitor_info_activity);
      sKeys.put("layout/monitor_info_item_0", R.layout.monitor_info_item);
      sKeys.put("layout/monitor_pager_item_0", R.layout.monitor_pager_item);
      sKeys.put("layout/nearby_aqi_quality_card_new_0", R.layout.nearby_aqi_quality_card_new);
      sKeys.put("layout/nearby_station_card_content_new_0", R.layout.nearby_station_card_content_new);
      sKeys.put("layout/no_data_monitor_0", R.layout.no_data_monitor);
      sKeys.put("layout/otomate_container_0", R.layout.otomate_container);
      sKeys.put("layout/parameter_faq_item_0", R.layout.parameter_faq_item);
      sKeys.put("layout/parameter_selector_item_0", R.layout.parameter_selector_item);
      sKeys.put("layout/password_recovery_dialog_0", R.layout.password_recovery_dialog);
      sKeys.put("layout/recommended_product_heading_0", R.layout.recommended_product_heading);
      sKeys.put("layout/saved_station_pager_item_0", R.layout.saved_station_pager_item);
      sKeys.put("layout/search_dialog_0", R.layout.search_dialog);
      sKeys.put("layout/shop_product_0", R.layout.shop_product);
      sKeys.put("layout/shop_product_new_0", R.layout.shop_product_new);
      sKeys.put("layout/start_location_tracking_0", R.layout.start_location_tracking);
      sKeys.put("layout/station_heading_0", R.layout.station_heading);
      sKeys.put("layout/survey_item_0", R.layout.survey_item);
      sKeys.put("layout/survey_thank_you_0", R.layout.survey_thank_you);
      sKeys.put("layout/symptom_activities_affected_0", R.layout.symptom_activities_affected);
      sKeys.put("layout/symptom_chest_0", R.layout.symptom_chest);
      sKeys.put("layout/symptom_options_0", R.layout.symptom_options);
      sKeys.put("layout/type_selector_0", R.layout.type_selector);
      sKeys.put("layout/view_bullet_textview_0", R.layout.view_bullet_textview);
      sKeys.put("layout/view_historic_data_comparision_0", R.layout.view_historic_data_comparision);
      sKeys.put("layout/visual_layout_floor_header_0", R.layout.visual_layout_floor_header);
      sKeys.put("layout/visual_layout_header_0", R.layout.visual_layout_header);
      sKeys.put("layout/widget_config_0", R.layout.widget_config);
      sKeys.put("layout/widget_monitor_new_0", R.layout.widget_monitor_new);
      sKeys.put("layout/widget_monitor_x1_0", R.layout.widget_monitor_x1);
      sKeys.put("layout/widget_monitor_x2_new_0", R.layout.widget_monitor_x2_new);
      sKeys.put("layout/widget_x3x2_0", R.layout.widget_x3x2);
      sKeys.put("layout/widget_x4x2_0", R.layout.widget_x4x2);
      // Last entry. It pairs with the last put into INTERNAL_LAYOUT_ID_LOOKUP and the last case in
      // internalGetViewDataBinding3, all for wifi_list_item. If this key were dropped, getLayoutId
      // would return 0 for that tag while getDataBinder would still bind the layout from its
      // resource id.
      sKeys.put("layout/wifi_list_item_0", R.layout.wifi_list_item);
    }
  }
}
