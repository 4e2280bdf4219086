/*
 * Retrofit interface for the GET endpoints that serve video, image, gif and text-status content.
 * Each method returns an unsent Call, and nothing reaches the network until that Call is executed
 * or enqueued. A Call runs only once, so clone it to repeat a request. The relative paths resolve
 * against the base URL of the Retrofit instance that creates the service, and each @Query argument
 * becomes a query parameter in declaration order.
 */
package com.obrolix.newsandvideocollection.Services;

import com.obrolix.newsandvideocollection.Models.Category;
import com.obrolix.newsandvideocollection.Models.Categorydp;
import com.obrolix.newsandvideocollection.Models.Categorygif;
import com.obrolix.newsandvideocollection.Models.Categorystatus;
import com.obrolix.newsandvideocollection.Models.Gifs;
import com.obrolix.newsandvideocollection.Models.Images;
import com.obrolix.newsandvideocollection.Models.TextStatus;
import com.obrolix.newsandvideocollection.Models.Videos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoService {

    /**
     * Category endpoints take only the api_key and are not paged.
     */
    @GET("get_video_cat")
    Call<Category> getCategories(@Query("api_key") String Api_Key);


    @GET("get_img_cat")
    Call<Categorydp> getDpCategories(@Query("api_key") String Api_Key);

    /**
     * Returns the same Categorydp type as getDpCategories, so both responses are deserialized into
     * one shape.
     */
    @GET("get_img_cat_ghapa")
    Call<Categorydp> getGapapapCategories(@Query("api_key") String Api_Key);

    /**
     * page is an int, so it is always sent; page 3 gives get_trending_img_list?api_key=...&page=3.
     */
    @GET("get_trending_img_list")
    Call<Images> getTredingDp(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_trending_img_list_ghapa")
    Call<Images> getTredinggapagap(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_img_list_ghapa")
    Call<Images> getCategoryWisegapagap(@Query("api_key") String Api_Key, @Query("cat_id") String Cat_Id, @Query("page") int page_count);

    @GET("get_home_img_list_ghapa")
    Call<Images> getHomePageGapagap(@Query("api_key") String Api_Key, @Query("page") int page_count);

    /**
     * Calling getCategoryWiseDp("k","5",2) requests get_img_list?api_key=k&cat_id=5&page=2.
     */
    @GET("get_img_list")
    Call<Images> getCategoryWiseDp(@Query("api_key") String Api_Key, @Query("cat_id") String Cat_Id, @Query("page") int page_count);

    @GET("get_home_img_list")
    Call<Images> getHomePageDp(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_gif_cat")
    Call<Categorygif> getGifCategories(@Query("api_key") String Api_Key);

    /**
     * The path is sent exactly as written, with a capital L, as in get_gif_List below.
     */
    @GET("get_trending_gif_List")
    Call<Gifs> getTredingGif(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_gif_List")
    Call<Gifs> getCategoryWiseGif(@Query("api_key") String Api_Key, @Query("cat_id") String Cat_Id, @Query("page") int page_count);

    @GET("get_home_gif_list")
    Call<Gifs> getHomePageGif(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_status_cat")
    Call<Categorystatus> getStatusCategories(@Query("api_key") String Api_Key);

    @GET("get_trending_status_list")
    Call<TextStatus> getTredingStatus(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_status_list")
    Call<TextStatus> getCategoryWiseStatus(@Query("api_key") String Api_Key, @Query("cat_id") String Cat_Id, @Query("page") int page_count);

    @GET("get_home_status_list")
    Call<TextStatus> getHomePageStatus(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_trending_video_list")
    Call<Videos> getTredingVideos(@Query("api_key") String Api_Key, @Query("page") int page_count);

    @GET("get_video_list")
    Call<Videos> getCategoryWiseVideos(@Query("api_key") String Api_Key, @Query("cat_id") String Cat_Id, @Query("page") int page_count);

    @GET("get_home_video_list")
    Call<Videos> getHomePageVideos(@Query("api_key") String Api_Key, @Query("page") int page_count);

    /**
     * Deserializes into the same Videos type as the other video lists.
     */
    @GET("get_fullscreen_video")
    Call<Videos> getFullScreenVideos(@Query("api_key") String Api_Key, @Query("page") int page_count);

    /**
     * page comes before search_value, so the query reads api_key, page, search_value; Retrofit
     * omits a null search_value.
     */
    @GET("get_search_video_list")
    Call<Videos> getSearchedVidoes(@Query("api_key") String Api_Key, @Query("page") int page_count, @Query("search_value") String search_value);

}
