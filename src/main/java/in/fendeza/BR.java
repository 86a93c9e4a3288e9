/*
 * Integer ids, one per bindable name, that data binding uses to say which property of a bound
 * object changed or which layout variable to set. Each name has one fixed number from 0 to 43, in
 * ASCII order after _all, so code passes ids and never strings.
 */
package in.fendeza;

public class BR {
  /**
   * Id 0 stands for every property at once: a change reported with it makes bound views re-read
   * all values, and BaseObservable.notifyChange reports exactly this id.
   */
  public static final int _all = 0;

  public static final int airData = 1;

  public static final int averageData = 2;

  public static final int building = 3;

  public static final int calibration = 4;

  public static final int city = 5;

  public static final int clickListener = 6;

  public static final int country = 7;

  public static final int data = 8;

  public static final int deviceId = 9;

  public static final int deviceName = 10;

  public static final int deviceType = 11;

  public static final int deviceUid = 12;

  public static final int enableAllViewsPermission = 13;

  public static final int enableView = 14;

  public static final int ethernetMacId = 15;

  public static final int floor = 16;

  public static final int forecast = 17;

  public static final int hardwareVersion = 18;

  public static final int helloText = 19;

  public static final int infoData = 20;

  public static final int internetStatus = 21;

  public static final int isAddByIdFlow = 22;

  public static final int isSendingFrequency = 23;

  public static final int locationName = 24;

  public static final int macId = 25;

  public static final int message = 26;

  public static final int model = 27;

  public static final int monitorDetails = 28;

  public static final int navigator = 29;

  public static final int presenter = 30;

  public static final int recentData = 31;

  public static final int room = 32;

  public static final int sendingFrequencyInterval = 33;

  public static final int showStation = 34;

  public static final int sim = 35;

  public static final int softwareVersion = 36;

  public static final int state = 37;

  public static final int station = 38;

  public static final int symptom = 39;

  public static final int symptomType = 40;

  public static final int tag = 41;

  public static final int viewModel = 42;

  /**
   * Kept apart from viewModel (42) because names are case-sensitive; a layout using one spelling
   * is set only through its own id.
   */
  public static final int viewmodel = 43;
}
