/*
 * Loads a fixed set of localized UI strings from the app's resources once, stores them in public
 * final fields, and hands every caller the same shared object, so code reads a label as a plain
 * field instead of calling getString. The first getInstance call builds that object from the
 * Context it is given, and later calls return it unchanged. Besides the preloaded text, the object
 * keeps the Resources handle so a few methods can fill parameterized format strings, such as
 * points, coins, energy or store names, at the moment they are asked for.
 */
package top.selvizo.data.source.recurso;

import android.content.Context;
import android.content.res.Resources;

import top.selvizo.activity.R;

/**
 * Callers cannot construct this class because its only constructor is private, so getInstance is
 * the only way to reach the preloaded strings and the format helpers.
 */
public class TextoRecurso {

    /**
     * Stays null until the first getInstance call, then holds the object every later call returns;
     * nothing in this class resets it.
     */
    private static  TextoRecurso instancia = null;
    /**
     * Kept after construction because the format methods below need to resolve strings with
     * arguments on each call, and because many constructor lines read through it after it is
     * assigned.
     */
    private final Resources res;
    /**
     * The Context matters only on the very first call; after that it is ignored and the existing
     * object is returned. Because the fields are final, the preloaded text stays whatever the
     * first Context's resources gave. For example, if the first caller's resources were in Spanish
     * and a later caller passes an English Context, the fields stay Spanish.
     */
    public static TextoRecurso getInstance(final Context context)  {
        // The null check is what makes construction happen only once, so the list of getString
        // calls below runs a single time, not on every lookup.
        if (instancia == null) {
            instancia = new TextoRecurso(context);
        }
        // The same object comes back whether or not this call created it, so callers may cache the
        // reference.
        return instancia;
    }

    /**
     * Java requires every final field declared below to be assigned exactly once here. Adding a
     * new string field therefore means adding both the declaration and a matching getString line
     * in this constructor, or the class will not compile.
     */
    private TextoRecurso(final Context context){
        // Must run before any line that reads through res, starting at sPedidoPregunta, or those
        // reads would hit a null reference during construction.
        res = context.getResources();
        sContactanos = context.getResources().getString(R.string.contactanos);
        sWhatsApp = context.getResources().getString(R.string.whatsapp);
        sTelefono = context.getResources().getString(R.string.telefono);
        sMensaje = context.getResources().getString(R.string.mensaje);
        sCorreo = context.getResources().getString(R.string.correo);
        sPedidos = context.getResources().getString(R.string.pedidos);
        sEditor = context.getResources().getString(R.string.editor);
        sAppVersion = context.getResources().getString(R.string.app_version);
        // The same R.string.buscar resource is also loaded into sEtiBuscar further down, so both
        // fields end up with identical text.
        sBuscar = context.getResources().getString(R.string.buscar);
        sLogin = context.getResources().getString(R.string.login);
        sAjustes = context.getResources().getString(R.string.ajustes);
        sAcerca = context.getResources().getString(R.string.acerca);
        sSalir = context.getResources().getString(R.string.salir);
        // R.string.pregunta_salir is also loaded into sPreguntaSalir later in this constructor, so
        // the two fields hold the same string.
        sSalirPregunta = context.getResources().getString(R.string.pregunta_salir);
        sUsuarioNoLogueado = context.getResources().getString(R.string.usuario_no_logueado);
        sEliminar = context.getResources().getString(R.string.eliminar);
        sEliminarPregunta = context.getResources().getString(R.string.eliminar_pregunta);
        sPerfiles = context.getResources().getString(R.string.perfiles);
        sContenido = context.getResources().getString(R.string.contenido);
        sOpinion = context.getResources().getString(R.string.opinion);
        sUsuarioError = context.getResources().getString(R.string.usuario_error);
        sFormulario = context.getResources().getString(R.string.formulario);
        sInformacionEnviada = context.getResources().getString(R.string.informacion_enviada);
        sCamposRequeridos = context.getResources().getString(R.string.campos_requeridos);
        sVer = context.getResources().getString(R.string.ver);
        sProductoAgregado = context.getResources().getString(R.string.producto_agregado);
        sCarritoPregunta = context.getResources().getString(R.string.carrito_pregunta);
        sCarrito = context.getResources().getString(R.string.carrito);
        sComentarios = context.getResources().getString(R.string.comentarios);
        sAgregar = context.getResources().getString(R.string.agregar);
        sComprar = context.getResources().getString(R.string.comprar);
        sCatalago = context.getResources().getString(R.string.catalago);
        sServicios = context.getResources().getString(R.string.servicios);
        sEtiBuscar = context.getResources().getString(R.string.buscar);
        sPedido = context.getResources().getString(R.string.pedido);
        sDatosRequeridos = context.getResources().getString(R.string.datos_requeridos);
        sActualizarCuentaPregunta = context.getResources().getString(R.string.actualizar_cuenta_pregunta);
        sMiCuenta = context.getResources().getString(R.string.mi_cuenta);
        sPedirPorWhatsApp = context.getResources().getString(R.string.pedir_por_whattsapp);
        sProductoEliminado = context.getResources().getString(R.string.producto_eliminado);
        sGuardarExito = context.getResources().getString(R.string.exito_guardar);
        sPagar = context.getResources().getString(R.string.pagar);
        sCambiar = context.getResources().getString(R.string.cambiar);
        sGuardarError = context.getResources().getString(R.string.error_guardar);
        sCerrarSesion = context.getResources().getString(R.string.cerrar_sesion);
        sEliminado = context.getResources().getString(R.string.eliminado);
        sCambiarEstatus = context.getResources().getString(R.string.cambiar_estatus);
        sEnProceso = context.getResources().getString(R.string.en_proceso);
        sSurtido = context.getResources().getString(R.string.surtido);
        sEntregado = context.getResources().getString(R.string.entregado);
        sPagado = context.getResources().getString(R.string.pagado);
        sSurtidoPregunta = context.getResources().getString(R.string.surtido_pregunta);
        sSeleccioneCliente = context.getResources().getString(R.string.seleccione_cliente);
        sProgrmarRecoleccion = context.getResources().getString(R.string.programar_recoleccion);
        sCancelarPedidoPregunta = context.getResources().getString(R.string.cancelar_pedido_pregunta);
        sPedir = context.getResources().getString(R.string.pedir);
        sPedirPregunta = context.getResources().getString(R.string.pedir_pregunta);
        sReenviar = context.getResources().getString(R.string.reenviar);
        sReenviarPregunta = context.getResources().getString(R.string.reenviar_pregunta);
        sPedirPorOtraApp = context.getResources().getString(R.string.pedir_por_otra_app);
        sOtraApp = context.getResources().getString(R.string.otra_app);
        sPedidoEnviado = context.getResources().getString(R.string.pedido_enviado);
        sNotificaciones = context.getResources().getString(R.string.notificaciones);
        sCampoObligatorio = context.getResources().getString(R.string.campo_obligatorio);
        sNombre = context.getResources().getString(R.string.nombre);
        // From here on, some lines read through the stored res instead of calling
        // context.getResources() again; this works only because res was assigned at the top of the
        // constructor.
        sPedidoPregunta = res.getString(R.string.pedido_pregunta);
        sDetalle = context.getResources().getString(R.string.detalle);
        sEliminarDetalle = context.getResources().getString(R.string.eliminar_detalle);
        sGuardarPregunta = context.getResources().getString(R.string.guardar_pregunta);
        sGuardar = context.getResources().getString(R.string.guardar);
        sPublicar = context.getResources().getString(R.string.publicar);
        sPublicarPregunta = context.getResources().getString(R.string.publicar_pregunta);
        sElegirPublicacion = context.getResources().getString(R.string.elegir_publicacion);
        sEliminadoExito = context.getResources().getString(R.string.eliminado_exito);
        sError = context.getResources().getString(R.string.error);
        sRutaImagen = context.getResources().getString(R.string.ruta_imagen);
        sPerfil = context.getResources().getString(R.string.perfil);
        sRedesSociales = context.getResources().getString(R.string.redes_sociales);
        sConfiguracion = context.getResources().getString(R.string.configuracion);
        sUsuarios = context.getResources().getString(R.string.usuarios);
        sPublicidad = context.getResources().getString(R.string.publicidad);
        sTitulo = context.getResources().getString(R.string.titulo);
        sElegirImagen = context.getResources().getString(R.string.elegir_imagen);
        sAbriendoAplicacion = context.getResources().getString(R.string.abriendo_aplicacion);
        // Loaded once as a plain string. Any placeholder the resource may contain is not filled
        // here, because no format arguments are passed.
        sPorcentaje = res.getString(R.string.porcentaje);
        sTipoPromocion = context.getResources().getString(R.string.tipo_promocion);
        sListas = context.getResources().getString(R.string.listas);
        sIntegrantes = context.getResources().getString(R.string.integrantes);
        sGrupo = context.getResources().getString(R.string.grupo);
        sAprobar = context.getResources().getString(R.string.aprobar);
        sElegirOpcion = context.getResources().getString(R.string.elegir_opcion);
        // Reads the same resource as sSalirPregunta, so either field can be used for that prompt
        // and both show the same text.
        sPreguntaSalir = res.getString(R.string.pregunta_salir);
        sTienda = res.getString(R.string.tienda);
        sLoginPregunta = res.getString(R.string.login_pregunta);
        sProximamente = res.getString(R.string.proximamente);
        sNoHayPublicidad = res.getString(R.string.no_hay_publicidad);
        sAyuda = res.getString(R.string.ayuda);
        sRecompensa = res.getString(R.string.recompensa);
        sSinRespuesta = res.getString(R.string.sin_respuesta);
        sJuegoCancelado = res.getString(R.string.juego_cancelado);
        sDescripcion = res.getString(R.string.descripcion);
        sNivelSuperado = res.getString(R.string.nivel_superado);
        sNivelNoSuperado = res.getString(R.string.nivel_no_superado);
        sVerAnuncio = res.getString(R.string.ver_anuncio);
        sPreguntaRegresar = res.getString(R.string.pregunta_regresar);
        sAventuraTerminada = res.getString(R.string.aventura_terminada);
        sEmpezarNuevo = res.getString(R.string.empezar_nuevo);
        sEmpezarNuevoPregunta = res.getString(R.string.pregunta_empezar_nuevo);
        sVerificarPagoEntrega = res.getString(R.string.verificar_pago_entrega);
        sReproduciendoAudio = res.getString(R.string.reproduciendo_audio);
        sAudioDetenido = res.getString(R.string.audio_detenido);
        sCanceladoPorUsuario = res.getString(R.string.pedido_cancelado_usuario);
        sCerrado = res.getString(R.string.cerrado);
        sCerrarSesionPregunta = res.getString(R.string.cerrar_sesion_pregunta);
        // Last preloaded string. Once the constructor returns, every public field is set, and none
        // can change afterward.
        sAplicacionDesarrollada = res.getString(R.string.aplicacion_desarrollada);
    }

    /**
     * These public final fields are the class's main interface. Callers read them directly, and
     * they hold exactly what the constructor resolved, with no setters or later reloads.
     */
    public final String sContactanos;
    public final String sWhatsApp;
    public final String sTelefono;
    public final String sMensaje;
    public final String sCorreo;
    public final String sPedidos;
    public final String sEditor;
    public final String sAppVersion;
    public final String sBuscar;
    public final String sLogin;
    public final String sAjustes;
    public final String sAcerca;
    public final String sSalir;
    public final String sSalirPregunta;
    public final String sUsuarioNoLogueado;
    public final String sEliminar;
    public final String sEliminarPregunta;
    public final String sPerfiles;
    public final String sContenido;
    public final String sOpinion;
    public final String sUsuarioError;
    public final String sFormulario;
    public final String sInformacionEnviada;
    public final String sCamposRequeridos;
    public final String sVer;
    public final String sProductoAgregado;
    public final String sCarritoPregunta;
    public final String sCarrito;
    public final String sComentarios;
    public final String sAgregar;
    public final String sComprar;
    public final String sCatalago;
    public final String sServicios;
    public final String sEtiBuscar;
    public final String sPedido;
    public final String sDatosRequeridos;
    public final String sActualizarCuentaPregunta;
    public final String sMiCuenta;
    public final String sPedirPorWhatsApp;
    public final String sProductoEliminado;
    public final String sGuardarExito;
    public final String sPagar;
    public final String sCambiar;
    public final String sGuardarError;
    public final String sCerrarSesion;
    public final String sEliminado;
    public final String sCambiarEstatus;
    public final String sEnProceso;
    public final String sSurtido;
    public final String sEntregado;
    public final String sPagado;
    public final String sSurtidoPregunta;
    public final String sSeleccioneCliente;
    public final String sProgrmarRecoleccion;
    public final String sCancelarPedidoPregunta;
    public final String sPedir;
    public final String sPedirPregunta;
    public final String sReenviar;
    public final String sReenviarPregunta;
    public final String sPedirPorOtraApp;
    public final String sOtraApp;
    public final String sPedidoEnviado;
    public final String sNotificaciones;
    public final String sCampoObligatorio;
    public final String sNombre;
    public final String sPedidoPregunta;
    public final String sDetalle;
    public final String sEliminarDetalle;
    public final String sGuardarPregunta;
    public final String sGuardar;
    public final String sPublicar;
    public final String sPublicarPregunta;
    public final String sElegirPublicacion;
    public final String sEliminadoExito;
    public final String sError;
    public final String sRutaImagen;
    public final String sPerfil;
    public final String sRedesSociales;
    public final String sConfiguracion;
    public final String sUsuarios;
    public final String sPublicidad;
    public final String sTitulo;
    public final String sElegirImagen;
    public final String sAbriendoAplicacion;
    public final String sPorcentaje;
    public final String sTipoPromocion;
    public final String sListas;
    public final String sIntegrantes;
    public final String sGrupo;
    public final String sAprobar;
    public final String sElegirOpcion;
    public final String sPreguntaSalir;
    public final String sTienda;
    public final String sLoginPregunta;
    public final String sProximamente;
    public final String sNoHayPublicidad;
    public final String sAyuda;
    public final String sRecompensa;
    public final String sSinRespuesta;
    public final String sJuegoCancelado;
    public final String sDescripcion;
    public final String sNivelSuperado;
    public final String sNivelNoSuperado;
    public final String sVerAnuncio;
    public final String sPreguntaRegresar;
    public final String sAventuraTerminada;
    public final String sEmpezarNuevo;
    public final String sEmpezarNuevoPregunta;
    public final String sVerificarPagoEntrega;
    public final String sReproduciendoAudio;
    public final String sAudioDetenido;
    public final String sCanceladoPorUsuario;
    public final String sCerrado;
    public final String sCerrarSesionPregunta;
    public final String sAplicacionDesarrollada;
    /**
     * Unlike the preloaded fields, this resolves on each call, because the result depends on the
     * argument. Resources.getString with extra arguments formats the pattern stored under
     * formato_tienes_puntos using String.format rules, so puntos fills the resource's first
     * placeholder as text. For example, passing "120" inserts "120" wherever that placeholder
     * sits.
     */
    public String getsFormatoTienesPuntos(final String puntos) {
        return res.getString(R.string.formato_tienes_puntos, puntos);
    }
    /**
     * Same mechanism as the points variant, using formato_tienes_monedas. The count arrives
     * already as a String, so the caller decides how it is written, for example with or without
     * grouping.
     */
    public String getsFormatoTienesMonedas(final String monedas) {
        return res.getString(R.string.formato_tienes_monedas, monedas);
    }
    /**
     * Same shape as the two methods above, for formato_tienes_energia. The String argument goes
     * unchanged into the pattern's placeholder.
     */
    public String getsFormatoTienesEnergia(final String energia) { return res.getString(R.string.formato_tienes_energia, energia); }
    /**
     * Takes an int instead of a String, which is boxed into the format argument array. The
     * placeholder in formato_ganaste_puntos must accept an integer, such as %d or %s. A mismatch
     * like %d given a String would make String.format throw, which is why the "tienes" and
     * "ganaste" methods differ in parameter type.
     */
    public String getsFormatoGanastePuntos(final int puntos) {
        return res.getString(R.string.formato_ganaste_puntos, puntos);
    }
    /**
     * Integer variant for coins gained, through formato_ganaste_monedas. Passing 5 fills the
     * placeholder with 5, formatted by the resource's own conversion.
     */
    public String getsFormatoGanasteMonedas(final int monedas) {
        return res.getString(R.string.formato_ganaste_monedas, monedas);
    }
    /**
     * Integer variant for energy gained, through formato_ganaste_energia. It follows the same rule
     * that the resource placeholder must accept an int.
     */
    public String getsFormatoGanasteEnergia(final int energia) { return res.getString(R.string.formato_ganaste_energia, energia); }
    /**
     * Inserts one store name into formato_abre. An empty string yields the pattern with nothing at
     * that spot, and no check is made here.
     */
    public String getsFormatoAbre(final String tienda) {
        return res.getString(R.string.formato_abre, tienda);
    }
    /**
     * Both arguments are passed in this order, so tienda fills the first positional placeholder of
     * formato_abre_2 and tipoComida the second. Swapping them in a call swaps them in the output
     * unless the resource uses explicit positions like %2$s to reorder them.
     */
    public String getsFormatoAbre2(final String tienda, final String tipoComida) {
        return res.getString(R.string.formato_abre_2, tienda, tipoComida);
    }
}
