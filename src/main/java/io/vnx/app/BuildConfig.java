package io.vnx.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodGlobal";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.0.15";
  public static final String CARF_NOTIFICATION = "https://terms.company.example/TAX-INFORMATION-EXCHANGE-NOTIFICATION.pdf";
  public static final String KYC_FLOW_NAME_LEGAL_ENTITY = "GB New-super-easy WebSDK 2.0";
  public static final String KYC_FLOW_NAME_INDIVIDUAL = "GB CARF Simplified below 25k";
  public static final String BASE_API_URL = "https://server-client.company.example";
  public static final String FILES_API_URL = "https://server-client.company.example/api/files";
  public static final String APP_NAME = "";
  public static final String PRIVACY_TERMS = "https://terms.company.example/Global-Privacy-Notice.pdf";
  public static final String KYC_PROCEDURE_INDIVIDUAL_GUIDE = "https://company.example/blog/registration-and-kyc-step-by-step-guide";
  public static final String KYC_PROCEDURE_LEGAL_ENTITY_GUIDE = "https://company.example/blog/compliance-procedure-for-legal-entities-on-global-platform";
  public static final String TERMS_NON_PROFESSIONAL = "https://terms.company.example/Client-Initiated-Access-and-Non-Solicitation-Notice.pdf";
  public static final String DEPOSIT_FEE = "";
  public static final String TERMS_URL = "https://terms.company.example/Global-Terms.pdf";
  public static final String DAPP_CLIENT = "";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final String DEPOSIT_FEE_TICKER = "";
  public static final String MINIMUM_DEPOSIT_AMOUNT = "";
  public static final String DAPP_HOST_PROTOCOL = "https";
  public static final boolean IS_EDGE_TO_EDGE_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
}
