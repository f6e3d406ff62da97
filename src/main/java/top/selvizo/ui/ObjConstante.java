/*
 * Central table of compile-time constants: int code families for roles, states, content and detail
 * kinds, game modes, order statuses, payment and network types, plus string separators, labels,
 * server endpoint strings and logging tags. The class holds no state and no methods, and callers
 * read the public static final fields directly. Every field is a primitive or String constant
 * expression, so the compiler copies its value into each class that reads it, and a changed value
 * only takes effect once those classes are recompiled. Families are plain ints rather than enums,
 * so nothing stops a value from one family being compared against another.
 */
package top.selvizo.ui;

/**
 * Each prefix groups one family, and values are unique only within that family, not across the
 * class; for example TPR_ADMINISTRADOR and TEI_ACEPTADO are both 1.
 */
public class ObjConstante {

    public static final int TAM_ICONO = 24, COSTO_TURNO_EXTRA = 10;
    /**
     * TPR roles start at 1, so 0 is not a role in this family.
     */
    public static final int TPR_ADMINISTRADOR = 1, TPR_COORDINADOR = 2, TPR_SUBCOORDINADOR = 3, TPR_INTEGRANTE = 4, TPR_VISITANTE = 5, TPR_ACTUALIZADOR = 6;
    public static final int TEI_PENDIENTE = 0, TEI_ACEPTADO = 1, TEI_EXPULSADO = 2, TEI_SALIO = 3, TEI_RECHAZADO = 4;
    public static final int TSE_RESTAURANTE = 0, TSE_RESTAURANTE_DOMICILIO = 1, TSE_DOMICILIO = 2;
    public static final int TLO_BUSCAR = 1, TLO_VER = 2, TLO_MARCAR = 3, TLO_COMPRAR = 4, TLO_LISTA = 5, TLO_COMPARTIR = 6, TLO_SESION = 7, TLO_COMENTAR = 8, TLO_OPINAR = 9;
    public static final int TLO_GRUPO = 10, TLO_CREAR = 11, TLO_ANUNCIO = 12, TLO_PUNTOS = 13, TLO_MONEDAS = 14, TLO_ENERGIA = 15, TLO_ENCONTRAR = 16, TLO_PEDIDO = 17;
    public static final int TRE_SESION = 1, TRE_CLIC = 2, TRE_BUSQUEDA = 3, TRE_CREO = 4, TRE_COMPRA = 5;
    /**
     * TCD codes run 0 to 36 without gaps across this line and the following ones; the four
     * TCD_IMAGEN_ variants start at 40, so they sit apart from that run.
     */
    public static final int TCD_TEXTO = 0, TCD_CONTACTO = 1, TCD_REQUISITO = 2, TCD_SUGERENCIA = 3, TCD_IMAGEN = 4, TCD_LOGO = 5, TCD_APRENDIZAJE = 6;
    public static final int TCD_AUDIO = 7, TCD_VIDEO = 8, TCD_DOCUMENTO = 9, TCD_COSTO = 10, TCD_RESPONSABLE = 11, TCD_LUGAR = 12, TCD_HORARIO = 13;
    public static final int TCD_LINK = 14, TCD_MENU = 15, TCD_ENLACE_APP = 16, TCD_INVENTARIO = 17, TCD_PROMOCION = 18, TCD_FORMULARIO = 19, TCD_TITULO = 20;
    public static final int TCD_POSTAL = 21, TCD_RELACIONAL = 22, TCD_DIALOGO = 23, TCD_HTML = 24, TCD_CARRUSEL = 25, TCD_OPCIONAL = 26, TCD_RELACIONAL_2 = 27;
    public static final int TCD_DESCARGABLE = 28, TCD_CANCIONERO = 29, TCD_REZO = 30, TCD_LISTA = 31, TCD_RECETA = 32, TCD_ARTICULO = 33, TCD_VIGENCIA = 34;
    public static final int TCD_TIENDA = 35, TCD_GRUPO = 36, TCD_IMAGEN_CONTENIDO = 40, TCD_IMAGEN_MARCO = 41, TCD_IMAGEN_DECORACION = 42, TCD_IMAGEN_FONDO = 43;

    /**
     * TDD codes run 0 to 19 with no gaps, one number per name.
     */
    public static final int TDD_NORMAL = 0, TDD_ARTICULO = 1, TDD_CANCIONERO = 2, TDD_CONTACTO = 3, TDD_DESCARGA = 4, TDD_DIALOGO = 5, TDD_FORMULARIO = 6, TDD_HORARIO = 7, TDD_LINK = 8, TDD_LISTA = 9, TDD_LISTADO = 10, TDD_MENU = 11, TDD_RECETA = 12, TDD_TABLA = 13, TDD_TIENDA = 14, TDD_TITULO = 15, TDD_TAREA = 16, TDD_POSTAL = 17, TDD_CATALAGO = 18, TDD_HTML = 19;

    /**
     * TCO codes 0 to 13 form one band and TCO_CONTACTOS through TCO_EXCLUSIVO a separate band from
     * 91 to 99, so a check such as value >= 91 splits them.
     */
    public static final int TCO_NORMAL = 0, TCO_VENTA = 1, TCO_FORMULARIO = 2, TCO_FORMULARIO_USUARIO = 3, TCO_CARPETA = 4, TCO_CANCIONERO = 5, TCO_LISTA = 6, TCO_LIBRO = 7, TCO_GRUPO = 8, TCO_JUEGO = 10, TCO_CAPITULO = 11, TCO_PIEZA = 12, TCO_TIENDA = 13, TCO_CONTACTOS = 91, TCO_REDES = 92, TCO_TIENDAS = 93, TCO_HORARIOS = 94, TCO_FORMA_PAGO = 95, TCO_EXCLUSIVO = 99;
    /**
     * TNO codes are banded by hundreds: 0 to 20 here, then 101 to 109 and 201 to 202 on the next
     * line. value / 100 gives the band, e.g. TNO_SOLICITUD_ENTRADA 202 / 100 = 2 and
     * TNO_GRUPO_CREADO 20 / 100 = 0.
     */
    public static final int TNO_NOTIFICACION = 0, TNO_BIENVENIDA = 1, TNO_REGISTRO_EXITO = 11, TNO_PEDIDO_ACEPTADO = 12, TNO_PEDIDO_PAGADO = 13, TNO_DEVOLUCION_ACEPTADA = 14, TNO_PEDIDO_CANCELADO = 15, TNO_GRUPO_CREADO = 20;
    public static final int TNO_NUEVO_USUARIO = 101, TNO_NUEVO_PEDIDO = 102, TNO_PAGO = 103, TNO_DEVOLUCION = 104, TNO_CANCELACION = 105, TNO_BAJA_CLIENTE = 106, TNO_COMENTARIOS = 108, TNO_FORMULARIO = 109, TNO_NUEVO_INTEGRANTE = 201, TNO_SOLICITUD_ENTRADA = 202;

    /**
     * NUEVO_CONTENIDO and PLANTILLA_SIN_PLANTILLA are both 0, so they compare equal;
     * PLANTILLA_COPIA at -1 is the only negative template code.
     */
    public static final int NUEVO_CONTENIDO = 0, PLANTILLA_COPIA = -1, PLANTILLA_SIN_PLANTILLA = 0, PLANTILLA_RAPIDA = 1, PLANTILLA_EVENTO = 2, PLANTILLA_ARTICULO_VENTA = 3, PLANTILLA_CONTENIDO_CON_DETALLE = 4, PLANTILLA_HORARIOS = 5, PLANTILLA_MENU = 6, PLANTILLA_RED_SOCIAL = 7;
    /**
     * TVI_ on the next line repeats these four values name for name, so either set tests the same
     * numbers.
     */
    public static final int VISIBLE_NADIEN = 0, VISIBLE_USUARIO = 1, VISIBLE_GRUPO = 2, VISIBLE_TODOS = 3;
    public static final int TVI_NADIEN = 0, TVI_USUARIO = 1, TVI_GRUPO = 2, TVI_TODOS = 3;
    public static final int PEDIR_ESTA_APP = 1, PEDIR_POR_WHATSAPP = 2, PEDIR_POR_OTRA_APP = 3;
    public static final int LOGIN_ACCESO = 1, LOGIN_REGISTRO = 2, LOGIN_ALTA = 3;
    public static final int SESION_NO = 0, SESION_SI = 1, SESION_COMPRAS = 2;
    public static final int EDITOR_CREAR = 1, EDITOR_ACTUALIZAR = 2;
    /**
     * Single game modes are SIN_TIEMPO 0, TURNOS 1, TIEMPO 2, OBSTACULOS 3 and BUSQUEDA 4. The
     * combined codes below put the first mode in the tens digit and the second in the units, e.g.
     * TURNOS_TIEMPO = 1*10 + 2 = 12 and BUSQUEDA_OBSTACULOS = 4*10 + 3 = 43. Both modes come back
     * with value / 10 and value % 10: 43 / 10 = 4 and 43 % 10 = 3. SIN_TIEMPO never appears as a
     * digit in a combination.
     */
    public static final int TIPO_JUEGO_TURNOS = 1, TIPO_JUEGO_SIN_TIEMPO = 0, TIPO_JUEGO_TIEMPO = 2, TIPO_JUEGO_OBSTACULOS = 3, TIPO_JUEGO_BUSQUEDA = 4;
    /**
     * JUEGO_BLOQUEADO is -1, below every BONIFICACION_ code (1 to 5), so it cannot collide with a
     * bonus type on the same line.
     */
    public static final int JUEGO_BLOQUEADO = -1, BONIFICACION_ENERGIA = 1, BONIFICACION_MONEDA = 2, BONIFICACION_TURNO = 3, BONIFICACION_TIEMPO = 4, BONIFICACION_AYUDA = 5;
    public static final int TIPO_JUEGO_TURNOS_TIEMPO = 12, TIPO_JUEGO_TURNOS_OBSTACULOS = 13, TIPO_JUEGO_TURNOS_BUSQUEDA = 14;
    public static final int TIPO_JUEGO_TIEMPO_TURNOS = 21, TIPO_JUEGO_TIEMPO_OBSTACULOS = 23, TIPO_JUEGO_TIEMPO_BUSQUEDA = 24;
    public static final int TIPO_JUEGO_OBSTACULOS_TIEMPO = 32, TIPO_JUEGO_OBSTACULOS_TURNOS = 31, TIPO_JUEGO_OBSTACULOS_BUSQUEDA = 34;
    public static final int TIPO_JUEGO_BUSQUEDA_TIEMPO = 42, TIPO_JUEGO_BUSQUEDA_TURNOS = 41, TIPO_JUEGO_BUSQUEDA_OBSTACULOS = 43;
    public static final int TIG_CREADOR = 1, TIG_ADMINISTRADOR = 2, TIG_COLABORADOR = 3, TIG_MIEMBRO = 4;
    public static final int LOG_MENSAJE = 1, LOG_EXCEPCION = 2;
    public static final int ACTUALIZAR_APP = 0, ACTUALIZAR_PERFILES = 1, ACTUALIZAR_PERFIL_CONTENIDO = 2;
    public static final int TIENDA_FONDO = 1, TIENDA_IMAGEN = 2, TIENDA_LISTA = 3, TIENDA_POSTAL = 4, TIENDA_MONEDA = 5, TIENDA_LIMITE = 6, TIENDA_FUNCIONALIDAD = 7, TIENDA_OBJETO = 8, TIENDA_CONTENIDO = 9, TIENDA_CARTA_MEMORIA = 11, TIENDA_MARCO = 12, TIENDA_DECORACION = 13;
    public static final int EDITABLE_NO = 0, EDITABLE_CONTENIDO = 1, EDITABLE_LISTA = 2, EDITABLE_CONTENIDO_SESION = 3, EDITABLE_LISTA_SESION = 4;
    public static final int DESBLOQUEADO_SOMBRA = 1, DESBLOQUEADO_IMAGEN = 2, DESBLOQUEADO_NOMBRE = 3, DESBLOQUEADO_FONDO = 4, DESBLOQUEADO_MARCO = 5, DESBLOQUEADO_BASE = 6, DESBLOQUEADO_DESCRIPCION = 7, DESBLOQUEADO_CARACTERISTICA = 8, DESBLOQUEADO_AUDIO = 9, DESBLOQUEADO_ANIMACION = 10, DESBLOQUEADO_VIDEO = 11, DESBLOQUEADO_MINI_JUEGO = 12;
    public static final int TIPO_PERFIL_NORMAL = 0, TIPO_PERFIL_RESTAURANTE = 1, TIPO_PERFIL_RELIGIOSA = 7, TIPO_PERFIL_MUSICA = 8, TIPO_PERFIL_JUEGO = 10, TIPO_PERFIL_RECETARIO = 12;
    public static final int APP_CATEGORIA_JUEGO = 61;

    public static final int USUARIO_TIPO_PROGRAMADOR = 1, USUARIO_TIPO_DUENO = 2, USUARIO_TIPO_CLIENTE = 3, USUARIO_TIPO_EMPLEADO = 4, USUARIO_TIPO_PROMOTOR = 5, USUARIO_TIPO_VISITANTE = 7, USUARIO_TIPO_REPARTIDOR = 8;
    public static final int USU_INACTIVO = 0, USU_ACTIVO = 1, USU_LIMITADO = 2, USU_SUSPENDIDO = 3, USU_ELIMINADO = 4;
    /**
     * MARCO and DECORACION both hold 0, so a comparison against either name matches the same
     * value.
     */
    public static final int MARCO = 0, DECORACION = 0, FONDO = 100801;
    public static final int TIPO_IMAGEN_CONTENIDO = 0, TIPO_IMAGEN_FONDO = 1, TIPO_IMAGEN_MARCO = 2, TIPO_IMAGEN_BASE = 3, TIPO_IMAGEN_PANTALA = 4, TIPO_IMAGEN_ENCABEZADO = 5, TIPO_IMAGEN_PIE = 6, TIPO_IMAGEN_CARTA = 7, TIPO_IMAGEN_PERSONAJE = 8, TIPO_IMAGEN_USUARIO = 9, TIPO_IMAGEN_ICONO = 10;
    public static final int OPCION_IMAGEN_SUBIDA = 0, OPCION_IMAGEN_PREDISENADA = 1, OPCION_IMAGEN_GALERIA = 2, OPCION_IMAGEN_CAMARA = 3;
    public static final int OPCION_MENU_JUGAR = 1, OPCION_MENU_TIENDA = 2, OPCION_MENU_CATALAGO = 3, OPCION_MENU_GRUPO = 4, OPCION_MENU_EVENTO = 5, OPCION_MENU_SALIR = 6, OPCION_MENU_PERFIL = 7, OPCION_MENU_LOG = 8, OPCION_MENU_BORRAR = 9, OPCION_MENU_AJUSTES = 10;
    public static final int OPCION_EVALUAR_MOVIMIENTO = 11, OPCION_EVALUAR_MOVIMIENTO_MEMORIA = 12, OPCION_MOSTRAR_PUNTUACION = 13, OPCION_ACTUALIZAR_FONDO = 14, OPCION_ACTUALIZAR_TIENDA = 15, OPCION_ACTUALIZAR_CATALAGO = 16;
    public static final int OPCION_JUEGO_CANCELADO = 17, OPCION_CLIENTE_LOGIN = 18, OPCION_EDITOR_LOGIN = 19;
    public static final int COMPARTIR_TEXTO = 0, COMPARTIR_AUDIO = 1, COMPARTIR_IMAGEN = 2, COMPARTIR_VIDEO = 3;
    public static final int AUDIO_SIEMPRE = 0, AUDIO_AL_DAR_CLIC = 1, AUDIO_NUNCA = 2;
    public static final int DETALLE_MOSTRAR = 0, DETALLE_NO_MOSTRAR = 1, DETALLE_CON_SESION = 2;
    /**
     * PROMOCION_ and TIPO_PROMO_ on the next line both use 1 to 3 but not with matching names: 2
     * is PROMOCION_CANTIDAD yet TIPO_PROMO_POR_PIEZAS, and 3 is PROMOCION_PRECIO yet
     * TIPO_PROMO_POR_CANTIDAD.
     */
    public static final int PROMOCION_PORCENTAJE = 1, PROMOCION_CANTIDAD = 2, PROMOCION_PRECIO = 3;
    public static final int TIPO_PROMO_PORCENTAJE = 1, TIPO_PROMO_POR_PIEZAS = 2, TIPO_PROMO_POR_CANTIDAD = 3;
    public static final int TIPO_EMPAQUE_SIN_DEFINIR = 0, TIPO_EMPAQUE_LOCAL = 1, TIPO_EMPAQUE_LLEVAR = 2;
    public static final int TIPO_ENTREGA_SIN_DEFINIR = 0, TIPO_ENTREGA_RESTAURANTE = 1, TIPO_ENTREGA_DOMICILIO = 2;
    /**
     * Levels are contiguous from 0 to 5, so comparing two levels with < or > follows the declared
     * order from NIVEL_MUY_FACIL to NIVEL_IMPOSIBLE.
     */
    public static final int NIVEL_MUY_FACIL = 0, NIVEL_FACIL = 1, NIVEL_NORMAL = 2, NIVEL_DIFICIL = 3, NIVEL_MUY_DIFICIL = 4, NIVEL_IMPOSIBLE = 5;
    public static final int JUEGO_AVENTURA = 0, JUEGO_DESCUBRE_SOMBRA = 1, JUEGO_DESCUBRE_IMAGEN = 2, JUEGO_PREGUNTA = 3, JUEGO_ARRASTRAR_SOLTAR = 4, JUEGO_CIERTO_FALSO = 5, JUEGO_MEZCLADO = 6, JUEGO_ACOMPLETAR = 7, JUEGO_DESCUBREME = 8, JUEGO_ESCUCHAME = 9, JUEGO_ORDENAR = 10, JUEGO_DIBUJA = 11, JUEGO_ROMPECABEZAS = 12, JUEGO_IGUALES = 13, JUEGO_MEMORIA = 14, JUEGO_DIFERENTE = 15, JUEGO_OCULTO = 16, JUEGO_UNIR_TRES = 17, JUEGO_SUDOKU = 18;
    public static final int FUENTE_CHICA = 0, FUENTE_NORMAL = 1, FUENTE_GRANDE = 2, FUENTE_ENORME = 3;
    public static final int AYUDA_NOMBRE = 0, AYUDA_SOMBRA = 1, AYUDA_IMAGEN = 2, AYUDA_AUDIO = 3, AYUDA_OPCION = 4, AYUDA_SOMBRA_OBJETIVO = 5, AYUDA_IMAGEN_OBJETIVO = 6, AYUDA_DESCRIPCION_OBJETIVO = 7, AYUDA_TURNO_TIEMPO = 8, AYUDA_OBSTACULO = 9;
    /**
     * DISTRIBUIDO_CUADRO is 8 and EXTENDIDO_CUADRO is 9 although they are declared the other way
     * round; callers compare the number, not the position on the line.
     */
    public static final int DISENO_ESTANDAR = 1, DISENO_EXTENDIDO = 2, DISENO_COMPACTO = 3, DISENO_DISTRIBUIDO = 4, DISENO_ENCIMADO = 5, DISENO_CATALAGO = 6, DISENO_TIENDA = 7, DISENO_EXTENDIDO_CUADRO = 9, DISENO_DISTRIBUIDO_CUADRO = 8, DISENO_ESTANDAR_CUADRO = 10;
    public static final int FORMULARIO_RADIOBUTTON = 1, FORMULARIO_COMBOBOX = 2, FORMULARIO_TEXTBOX = 3, FORMULARIO_CHECKBOX = 4, FORMULARIO_PROGRESSBAR = 5, FORMULARIO_RATINGBAR = 6, FORMULARIO_IMAGEN = 7;
    /**
     * CARTA and CARTA_CERRADA are both 0, so a card state of 0 matches either name.
     */
    public static final int CARTA = 0, CARTA_ABIERTA = 1, CARTA_ENCONTRADA = 2, CARTA_OBSTACULO = 3, CARTA_BLOQUEDA = 4, CARTA_CERRADA = 0;
    public static final int TEMA_AUTOMATICO = 0, TEMA_CLARO = 1, TEMA_NOCTURNO = 2;
    public static final int COSTO_IDEA = 20;

    public static final int LIMITE_LOG = 50;
	public static final int TOTAL_ACTUALIZAR = 30;
    public static final int CANTIDAD_DESBLOQUEO = 7;
    public static final int TAM_RECURSO = 5;
    /**
     * ESTATUS_ codes 0 to 18 overlap the ESTATUS_PEDIDO_ codes 0 to 4 on the next line. For
     * example, ESTATUS_VISTO and ESTATUS_PEDIDO_PENDIENTE are both 1, so a stored status only
     * reads correctly against the family it was written with.
     */
    public static final int ESTATUS_PENDIENTE = 0, ESTATUS_VISTO = 1, ESTATUS_APROBADO = 2, ESTATUS_EN_PROCESO = 3, ESTATUS_SURTIDO = 4, ESTATUS_NO_SURTIDO = 5, ESTATUS_INCOMPLETO = 6, ESTATUS_RECHAZADO = 7, ESTATUS_CANCELADO = 8, ESTATUS_CANCELADO_USUARIO = 9, ESTATUS_DEVOLUCION_TOTAL = 10, ESTATUS_DEVOLUCION_PARCIAL = 11, ESTATUS_ENTREGADO = 12, ESTATUS_PENDIENTE_PAGADO = 13, ESTATUS_PAGADO = 14, ESTATUS_PROGRAMADO = 15, ESTATUS_RECOLECTADO = 16, ESTATUS_EN_CAMINO = 17, ESTATUS_REPROGRAMADO = 18;
    public static final int ESTATUS_PEDIDO_CARRITO = 0, ESTATUS_PEDIDO_PENDIENTE = 1, ESTATUS_PEDIDO_COMPLETO = 2, ESTATUS_PEDIDO_CERRADO = 3, ESTATUS_PEDIDO_CANCELADO = 4;
    public static final int FORMA_PAGO_POR_MENSAJE = 0, FORMA_PAGO_EFECTIVO = 1, FORMA_PAGO_DEPOSITO = 2, FORMA_PAGO_TRANSFERENCIA = 3, FORMA_PAGO_TARJETA = 4, FORMA_FORMULARIO = 9;
    /**
     * RED_ codes 1 to 15 form one run; RED_TIENDA, RED_OTRA_RED_SOCIAL and RED_OTRO sit at 98 to
     * 100, outside it.
     */
    public static final int RED_PAGINA = 1, RED_FACEBOOK = 2, RED_YOUTUBE = 3, RED_TWITTER = 4, RED_INSTAGRAM = 5, RED_LINKEDIN = 6, RED_TIKTOK = 7, RED_SOUNDCLOUD = 8, RED_SPOTIFY = 9, RED_MERCADO_LIBRE = 10, RED_GOOGLE = 11, RED_AMAZON = 12, RED_RAPPI = 13, RED_DIDI_FOOD = 14, RED_UBER_EATS = 15, RED_TIENDA = 98, RED_OTRA_RED_SOCIAL = 99, RED_OTRO = 100;
    /**
     * SEPARADOR_3 and SEPARADOR_HISTORICO are the same character, so text joined with one splits
     * on the other. String.split takes a regular expression, in which "|" is alternation and
     * splits between every character, so SEPARADOR_2 needs Pattern.quote or escaping there. The
     * non-ASCII separators require the source to be compiled with an encoding that holds them.
     */
    public static final String SEPARADOR_TAB = "\t", SEPARADOR_GATO = "#", SEPARADOR_1 = "■", SEPARADOR_2 = "|", SEPARADOR_3 = "§", SEPARADOR_HISTORICO = "§";
    /**
     * COLOR_BLOQUEADO is a #RRGGBB hex string, not a packed int, so it must be parsed before it is
     * used as a colour.
     */
    public static final String VACIO = "", ELEGIR = "-- Elegir una opción --", COLOR_BLOQUEADO = "#616161";
    public static final int PUB_ALCANCE_NINGUNA = 0, PUB_ALCANCE_ADMOB = 1, PUB_ALCANCE_ADMOB_PERFIL = 2, PUB_ALCANCE_ADMOB_PERFIL_TODO = 3, PUB_ALCANCE_PERFIL = 4, PUB_ALCANCE_PERFIL_TODO = 5;
    public static final int PUBLICIDAD_MENSAJE = 1, PUBLICIDAD_APP = 2, PUBLICIDAD_WEB = 3;
    /**
     * Two status families share this line with different numbering. APP_SUSPENDIDA is 3 while
     * SUSPENDIDO is 2, and 3 is also ACTIVO_DESARROLLO, so the APP_ names and the unprefixed names
     * are not interchangeable.
     */
    public static final int APP_ACTIVO = 1, APP_INACTIVO = 0, APP_PRUEBAS = 2, APP_SUSPENDIDA = 3, ACTIVO = 1, ACTIVO_DESARROLLO = 3, INACTIVO = 0, SUSPENDIDO = 2;
    public static final int PUBLICACION_JUEGO = 1, PUBLICACION_CAPITULO = 2, PUBLICACION_EVENTO = 3, PUBLICACION_CATALAGO = 4, PUBLICACION_GRUPO = 5;

    public static final String CIERTO = "Cierto", CODIGO = "BASICO001", LINEAS = " _____ ";

    /**
     * LIMITE_HISTORICO matches LIMITE_LOG at 50, but they are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final int LIMITE_HISTORICO = 50, LIMITE_PUBLICACION = 5;
    /**
     * The URL_ constants below that concatenate this base resolve to it at compile time. Because
     * those uses sit in the same class, the deprecation marker raises no warning for them, and
     * code reading the public URL_ strings sees none either.
     */
    @Deprecated
    private static final String URL_SERVIDOR = "http://www.servidor.example/php/empresa/";
    private static final String URL_SERVIDOR_2 = "http://www.servidor.example/ws/";
    /**
     * Each endpoint ends with ? so callers append query parameters directly. Concatenation with
     * the private base is a constant expression, so the full string is inlined into callers.
     */
    public static final String URL_DATOS_USUARIO = URL_SERVIDOR + "app_usuario.php?", URL_SQL = URL_SERVIDOR + "ws_sql.php?", URL_SQL_2 = URL_SERVIDOR + "app_sql.php?";
    /**
     * These are comma-separated column names qualified with the alias c, so a query they are
     * appended to must give its table that alias; ORDENAR_FECHA orders on two columns in the
     * stated sequence.
     */
    public static final String ORDENAR_FECHA = "c.Con_FechaInicial, c.Con_FechaFinal", ORDENAR_NOMBRE = "c.Con_Nombre";
    public static final String URL_ACTUALIZAR_EDITOR = URL_SERVIDOR + "app_editor.php?", URL_ACTUALIZAR_CLIENTE = URL_SERVIDOR + "app_perfil_cliente.php?";
    /**
     * URL_ENVIAR_IMAGEN is a full literal and does not use URL_SERVIDOR, so changing the base
     * leaves it unchanged; URL_PERFIL_CLIENTE does follow the base.
     */
    public static final String URL_ENVIAR_IMAGEN = "http://www.servidor.example/ws_guardar_imagen.php?", URL_PERFIL_CLIENTE = URL_SERVIDOR + "ws_perfil_clientes.php?";
    public static final String URL_ENVIAR_ARCHIVO = URL_SERVIDOR + "ws_guardar_archivo.php?", URL_PERFIL_PEDIDO = URL_SERVIDOR + "ws_perfil_pedidos.php?";
    public static final String URL_PERFIL_NOTIFICACION = URL_SERVIDOR + "ws_perfil_notificaciones.php?", URL_PERFIL_NOTIFICACION_GUARDAR = URL_SERVIDOR + "ws_perfil_notifica_guardar.php?";
    public static final String URL_PERFIL_SERVICIO = URL_SERVIDOR + "ws_perfil_servicios.php?";
    /**
     * Declared long so they can be passed where a long duration is expected without a cast.
     */
    public static final long TIEMPO_ESPERA = 500, TIEMPO_ESPERA_CORTO = 100;
    public static final String CHANNEL_ID = "Canal";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "global";
    public static final String SHARED_PREF = "ah_firebase";
    public static final int NOTIFICATION_ID = 100, NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final int ID_APARECE_EN = 10000;
    /**
     * Absolute image addresses, independent of URL_SERVIDOR.
     */
    public static final String IMAGEN_MENU = "https://servidor.example/imagenes/prediseno/001_menu_1.png", IMAGEN_HORARIO = "https://servidor.example/imagenes/prediseno/002_horario_1.png";

    /**
     * Method-name labels for log text. They are plain strings with no link to the methods, so
     * renaming a method does not update its label.
     */
    public static final String LOG_METODO_CONSTRUCTOR = "Constructor", LOG_METODO_ACTUALIZAR = "mActualizar", LOG_METODO_COMPONENTES = "addComponentes", LOG_METODO_EVENTOS = "addEventos";
    public static final String LOG_METODO_BUSCAR = "mBuscar", LOG_METODO_RESUME = "onResume", LOG_METODO_PAUSE = "onPause", LOG_METODO_DATOS = "mDatosIniciales", LOG_METODO_MENU = "mOpcionMenu";
    /**
     * LOG_MENSAJE_ENTRO and LOG_MENSAJE_SALIO are a paired entry and exit marker, kept on the same
     * lines as more method labels.
     */
    public static final String LOG_MENSAJE_ENTRO = "Entro", LOG_MENSAJE_SALIO = "Salio", LOG_METODO_REFRESCAR = "mRefrescar", LOG_METODO_ELIMINAR = "mEliminar", LOG_METODO_AJUSTES = "mAjustes";
    public static final String LOG_METODO_CLICK = "onClick", LOG_METODO_GUARDAR = "mGuardar", LOG_METODO_ABRIR = "mAbrir";

}
