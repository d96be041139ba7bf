package city.raketa.delivery;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "city.raket.delivery";
	public static final String BUILD_TYPE = "release";
	public static final String YANDEX_MAP_API_KEY = "YOUR_YANDEX_MAP_API_KEY";
	public static final int VERSION_CODE = 321;
	public static final String VERSION_NAME = "3.2.1";
	public static final String BASE_URL = "${app.baseUrl}";
}
