/*
 * Declares the courier app's HTTP endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable of a Retrofit Response, so status codes and error bodies reach the caller as values
 * rather than as stream errors. Endpoints are grouped by area: auth, push device registration,
 * courier state and location, orders, schedule slots and payment reports. Paged endpoints return
 * PagingEntity, and the caller passes its nextPage back as the page query parameter to fetch the
 * next page.
 */
package city.raketa.delivery.data.api

import city.raketa.delivery.data.PagingEntity
import city.raketa.delivery.data.auth.entities.TokenEntity
import city.raketa.delivery.data.orders.entities.ActiveOrderEntity
import city.raketa.delivery.data.orders.entities.ArchivedOrderEntity
import city.raketa.delivery.data.orders.entities.KaspiQREntity
import city.raketa.delivery.data.orders.entities.OrderDetailsEntity
import city.raketa.delivery.data.reports.entities.DeliveredOrderEntity
import city.raketa.delivery.data.reports.entities.GeneralReportEntity
import city.raketa.delivery.data.reports.entities.WaitingChargeEntity
import city.raketa.delivery.data.schedule.entities.HubEntity
import city.raketa.delivery.data.schedule.entities.ScheduleEntity
import city.raketa.delivery.data.schedule.entities.SlotEntity
import city.raketa.delivery.data.user.entities.ProfileEntity
import city.raketa.delivery.data.user.entities.StateEntity

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    /*
    Auth
     */
    @POST("api/auth/")
    fun auth(@Body data: Map<String, String>) : Observable<Response<TokenEntity>>

    /*
    Devices
     */
    @FormUrlEncoded
    @POST("api/devices/")
    fun sendPushToken(@Field("registration_id") pushToken: String) : Observable<Response<Unit>>

    /*
    Couriers
     */
    @FormUrlEncoded
    @PATCH("api/couriers/{id}/")
    fun setUserState(@Path("id") userId: Int, @Field("state") state: String) : Observable<Response<StateEntity>>

    @GET("api/couriers/status/")
    fun getUserState() : Observable<Response<StateEntity>>

    @GET("api/couriers/profile/")
    fun getProfile() : Observable<Response<ProfileEntity>>

    /**
     * The map body is serialized by the converter that Retrofit is configured with.
     */
    @POST("api/couriers/set/")
    fun sendLocation(@Body data: HashMap<String, Any>) : Observable<Response<StateEntity>>


    /*
    Orders
     */
    @GET("api/courier/orders/active/")
    fun getActiveOrders() : Observable<Response<List<ActiveOrderEntity>>>

    /**
     * The delivery id goes into the path as a String, while the pay-by-link and SMS endpoints take
     * an Int order id.
     */
    @PATCH("api/order_deliveries/{id}/")
    fun updateActiveOrderState(@Path("id") id: String, @Body data: Map<String, String>) : Observable<Response<ActiveOrderEntity>>

    /**
     * The page number comes from a previous PagingEntity's nextPage.
     */
    @GET("api/courier/orders/archive/")
    fun getArchivedOrders(@Query("page") page: Int) : Observable<Response<PagingEntity<ArchivedOrderEntity>>>

    @GET("api/courier/orders/{id}/info/")
    fun getOrderDetails(@Path("id") orderId: String) : Observable<Response<OrderDetailsEntity>>

    /**
     * These query names are starts_at and ends_at, while the payment reports below use started_at
     * and ended_at, so the names must stay exactly as written.
     */
    @GET("api/courier/orders/payments/")
    fun getDeliveredOrdersReport(@Query("starts_at") startedAt: String,
                                 @Query("ends_at") endedAt: String,
                                 @Query("page") page: Int) : Observable<Response<PagingEntity<DeliveredOrderEntity>>>

    @POST("api/courier/orders/{order_id}/pay_by_link/")
    fun requestPayByLink(@Path("order_id") orderId: Int, @Body data: Map<String, Int>) : Observable<Response<Unit>>

    @POST("api/courier/orders/{order_id}/verify_sms_code/")
    fun verifySMSCode(@Path("order_id") orderId: Int, @Body data: Map<String, String>) : Observable<Response<Unit>>

    /*
    Schedules
     */
    @GET("api/schedules/schedules_by_day/")
    fun getSchedules() : Observable<Response<List<ScheduleEntity>>>

    @GET("api/hubs/filtered_by_courier/")
    fun getHubs(@Query("day") day: String) : Observable<Response<List<HubEntity>>>

    /**
     * The hub id comes from a getHubs result for the same day string.
     */
    @GET("api/schedule_slots/")
    fun getSlots(@Query("hub_id") hubId: Int, @Query("day") day: String) : Observable<Response<List<SlotEntity>>>

    /**
     * Selecting and cancelling both send the same schedule_slot_id form field, which takes the id
     * of a slot returned by getSlots.
     */
    @FormUrlEncoded
    @POST("api/schedules/create_by_slot/")
    fun selectSlot(@Field("schedule_slot_id") slotId: Int) : Observable<Response<Unit>>

    @FormUrlEncoded
    @POST("api/schedules/cancel_by_slot/")
    fun cancelSlot(@Field("schedule_slot_id") slotId: Int) : Observable<Response<Unit>>

    /*
    Payments
     */
    @GET("api/kaspi-qr/")
    fun getKaspiQR() : Observable<Response<KaspiQREntity>>

    @GET("api/payments/general_report/")
    fun getGeneralReport(@Query("started_at") startedAt: String,
                         @Query("ended_at") endedAt: String) : Observable<Response<GeneralReportEntity>>

    /**
     * The default of "working_time" applies only when Kotlin callers leave paymentType out, and it
     * is then sent as the payment_type query.
     */
    @GET("api/payments/")
    fun getWaitingChargeReport(@Query("started_at") startedAt: String,
                               @Query("ended_at") endedAt: String,
                               @Query("page") page: Int,
                               @Query("payment_type") paymentType: String = "working_time") : Observable<Response<PagingEntity<WaitingChargeEntity>>>
}
