package top.selvizo.data.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import top.selvizo.data.modelo.ws.ObjWSAplicacion;
import top.selvizo.data.modelo.ws.ObjWSAplicacionEditor;
import top.selvizo.data.modelo.ws.ObjWSPerfil;
import top.selvizo.data.modelo.ws.ObjWSPerfilContenido;
import top.selvizo.data.modelo.ws.ObjWSRespuesta;
import top.selvizo.data.modelo.ws.ObjWSUsuario;
import top.selvizo.data.modelo.ws.ObjWSUsuarioCuenta;

/**
 * Servicio web de la aplicación. Cada método se envía por POST a la ruta con su propio nombre; cada
 * argumento es un campo del formulario, ya codificado en Base64 por quien llama (a menudo un JSON
 * armado a mano).
 */
public interface IAplicacionWS {

    /** La aplicación, sus logros e imágenes. */
    @FormUrlEncoded
    @POST("getWSAplicacion")
    Call<ObjWSAplicacion> getWSAplicacion(@Field("apl") String sApl, @Field("version") String sVersion);

    /** Los perfiles de la aplicación, sus publicidades e imágenes. */
    @FormUrlEncoded
    @POST("getWSPerfil")
    Call<ObjWSPerfil> getWSPerfil(@Field("apl") String sApl, @Field("version") String sVersion);

    /** Plantillas, detalles de plantilla e imágenes para el editor. */
    @FormUrlEncoded
    @POST("getWSAplicacionEditor")
    Call<ObjWSAplicacionEditor> getWSAplicacionEditor(@Field("apl") String sApl);

    /** Publicaciones, contenidos, detalles y tipos de juego de un perfil. */
    @FormUrlEncoded
    @POST("getWSPerfilContenido")
    Call<ObjWSPerfilContenido> getWSPerfilContenido(@Field("perfil") String sPerfil, @Field("usuario") String sUsuario);

    /** Da de alta un usuario temporal. */
    @FormUrlEncoded
    @POST("getWSUsuarioTemporal")
    Call<ObjWSUsuario> getWSUsuarioTemporal(@Field("apl") String sApl, @Field("version") String sVersion);

    /** Valida usuario y clave. */
    @FormUrlEncoded
    @POST("getWSUsuarioLogin")
    Call<ObjWSUsuario> getWSUsuarioLogin(@Field("usuario") String sUsuario, @Field("clave") String sClave,
                                         @Field("apl") String sApl, @Field("version") String sVersion);

    /** Crea la cuenta del usuario en el perfil si no existe. */
    @FormUrlEncoded
    @POST("getWSInsertarCuenta")
    Call<ObjWSRespuesta> getWSInsertarCuenta(@Field("usuario") String sUsuario, @Field("perfil") String sPerfil,
                                             @Field("version") String sVersion);

    /** Datos de la cuenta del dueño del perfil, con sus clientes y los pedidos de estos. */
    @FormUrlEncoded
    @POST("getWSUsuarioCuentaEditor")
    Call<ObjWSUsuarioCuenta> getWSUsuarioCuentaEditor(@Field("usuario") String sUsuario, @Field("perfil") String sPerfil,
                                                      @Field("version") String sVersion);

    /** Datos de la cuenta del usuario en el perfil. */
    @FormUrlEncoded
    @POST("getWSUsuarioCuenta")
    Call<ObjWSUsuarioCuenta> getWSUsuarioCuenta(@Field("usuario") String sUsuario, @Field("perfil") String sPerfil,
                                                @Field("version") String sVersion);

    /** Copia un pedido como nuevo carrito. */
    @FormUrlEncoded
    @POST("getWSCopiarPedido")
    Call<ObjWSUsuarioCuenta> getWSCopiarPedido(@Field("pedido") String sPedido);

    @FormUrlEncoded
    @POST("getWSActualizarCuenta")
    Call<ObjWSRespuesta> getWSActualizarCuenta(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSActualizarAvance")
    Call<ObjWSRespuesta> getWSActualizarAvance(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSCrearAvance")
    Call<ObjWSRespuesta> getWSCrearAvance(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSActualizarPedido")
    Call<ObjWSRespuesta> getWSActualizarPedido(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSEnviarPedido")
    Call<ObjWSRespuesta> getWSEnviarPedido(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSActualizarPedidoDetalle")
    Call<ObjWSRespuesta> getWSActualizarPedidoDetalle(@Field("json") String sJson);

    /** iEstado trae el id del pedido nuevo. */
    @FormUrlEncoded
    @POST("getWSCrearPedido")
    Call<ObjWSRespuesta> getWSCrearPedido(@Field("json") String sJson);

    /** iEstado trae el id de la línea nueva. */
    @FormUrlEncoded
    @POST("getWSCrearPedidoDetalle")
    Call<ObjWSRespuesta> getWSCrearPedidoDetalle(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSActualizarOpinion")
    Call<ObjWSRespuesta> getWSActualizarOpinion(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSCrearOpinionMarca")
    Call<ObjWSRespuesta> getWSCrearOpinionMarca(@Field("json") String sJson);

    /** Marca un contenido como visto por el usuario. */
    @FormUrlEncoded
    @POST("getWSCrearOpinion")
    Call<ObjWSRespuesta> getWSCrearOpinion(@Field("usuario") String sUsuario, @Field("contenido") String sContenido,
                                           @Field("apl") String sApl, @Field("perfil") String sPerfil,
                                           @Field("version") String sVersion);

    @FormUrlEncoded
    @POST("getWSActualizarUsuarioGrupo")
    Call<ObjWSRespuesta> getWSActualizarUsuarioGrupo(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSEliminarUsuarioContenido")
    Call<ObjWSRespuesta> getWSEliminarUsuarioContenido(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSActualizarUsuarioContenidoLista")
    Call<ObjWSRespuesta> getWSActualizarUsuarioContenidoLista(@Field("json") String sJson);

    /** iEstado trae el id del contenido nuevo. */
    @FormUrlEncoded
    @POST("getWSCrearUsuarioContenidoLista")
    Call<ObjWSRespuesta> getWSCrearUsuarioContenidoLista(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSCambiarClave")
    Call<ObjWSRespuesta> getWSCambiarClave(@Field("id") String sIdUsuario, @Field("usuario") String sUsuario,
                                           @Field("clave") String sClaveActual, @Field("nueva") String sClaveNueva);

    @FormUrlEncoded
    @POST("getWSGuardarUsuario")
    Call<ObjWSRespuesta> getWSGuardarUsuario(@Field("json") String sJson);

    @FormUrlEncoded
    @POST("getWSGuardarTienda")
    Call<ObjWSRespuesta> getWSGuardarTienda(@Field("json") String sJson);

    /** Registro de uso (por ejemplo una búsqueda). */
    @FormUrlEncoded
    @POST("getWSGuardarRegistro")
    Call<ObjWSRespuesta> getWSGuardarRegistro(@Field("json") String sJson);
}
