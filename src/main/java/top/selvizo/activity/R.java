package top.selvizo.activity;

public final class R {
  private R() {}

  public static final class array {
    public static int a_acordes = 0x7f030000;

    public static int a_audio = 0x7f030001;

    public static int a_autor = 0x7f030002;

    public static int a_categorias = 0x7f030003;

    public static int a_color_acento_nombre = 0x7f030004;

    public static int a_color_acento_valor = 0x7f030005;

    public static int a_color_icono_nombre = 0x7f030006;

    public static int a_color_icono_valor = 0x7f030007;

    public static int a_color_primario_nombre = 0x7f030008;

    public static int a_color_primario_valor = 0x7f030009;

    public static int a_colores = 0x7f03000a;

    public static int a_dias = 0x7f03000b;

    public static int a_dificultad = 0x7f03000c;

    public static int a_fondos = 0x7f03000d;

    public static int a_forma_pago = 0x7f03000e;

    public static int a_fuente = 0x7f03000f;

    public static int a_id_autor = 0x7f030010;

    public static int a_imagenes = 0x7f030011;

    public static int a_letra = 0x7f030012;

    public static int a_letra_acorde = 0x7f030013;

    public static int a_letra_juego = 0x7f030014;

    public static int a_mostrar = 0x7f030015;

    public static int a_permiso = 0x7f030016;

    public static int a_privilegios = 0x7f030017;

    public static int a_privilegios_cliente = 0x7f030018;

    public static int a_recolecta = 0x7f030019;

    public static int a_tamano_icono = 0x7f03001a;

    public static int a_tema = 0x7f03001b;

    public static int a_tiempo = 0x7f03001c;

    public static int a_tipo_archivo = 0x7f03001d;

    public static int a_tipo_contenido = 0x7f03001e;

    public static int a_tipo_empaquetado = 0x7f03001f;

    public static int a_tipo_entrega = 0x7f030020;

    public static int a_tipo_promocion = 0x7f030021;

    public static int a_tutorial_detalle = 0x7f030022;

    public static int a_tutorial_edicion = 0x7f030023;

    public static int a_tutorial_grupo = 0x7f030024;

    public static int a_tutorial_juego = 0x7f030025;

    public static int a_tutorial_main = 0x7f030026;

    public static int a_tutorial_main_editor = 0x7f030027;

    public static int a_tutorial_pedido = 0x7f030028;

    public static int a_tutorial_perfiles = 0x7f030029;

    public static int a_tutorial_tienda = 0x7f03002a;

    public static int a_visible_para = 0x7f03002b;

    public static int columnas = 0x7f03002c;

    public static int diseno = 0x7f03002d;

    public static int hora = 0x7f03002e;

    public static int ordenar = 0x7f03002f;

    public static int publicidad = 0x7f030030;

    private array() {}
  }

  public static final class attr {
    public static int colorApmoAzul = 0x7f0400e2;

    public static int colorApmoRojo = 0x7f0400e3;

    public static int colorBlanco = 0x7f0400e5;

    public static int colorBlancoAlpha = 0x7f0400e6;

    public static int colorComentario = 0x7f0400e8;

    public static int colorEnergia = 0x7f0400ed;

    public static int colorErrorDark = 0x7f0400f0;

    public static int colorErrorLight = 0x7f0400f1;

    public static int colorFavorito = 0x7f0400f2;

    public static int colorGris = 0x7f0400f3;

    public static int colorINRIDorado = 0x7f0400f4;

    public static int colorINRIMarron = 0x7f0400f5;

    public static int colorMonedas = 0x7f0400f6;

    public static int colorNaranja = 0x7f0400f7;

    public static int colorOscuro = 0x7f04010d;

    public static int colorPrimaryLight = 0x7f040116;

    public static int colorPrimaryLightNight = 0x7f040117;

    public static int colorPuntos = 0x7f04011a;

    public static int colorRespuesta = 0x7f04011b;

    public static int colorRojo = 0x7f04011c;

    public static int colorSarmientoAzul = 0x7f04011d;

    public static int colorSarmientoMorado = 0x7f04011e;

    public static int colorSarmientoVerde = 0x7f04011f;

    public static int colorSecondaryLight = 0x7f040125;

    public static int colorSeleccion = 0x7f040127;

    public static int colorTertiari = 0x7f040133;

    public static int colorTertiariLight = 0x7f040134;

    public static int colorTertiariVariant = 0x7f040135;

    public static int colorTurnos = 0x7f04013a;

    public static int colorVerde = 0x7f04013b;

    private attr() {}
  }

  public static final class color {
    public static int amarillo_100 = 0x7f06001b;

    public static int amarillo_200 = 0x7f06001c;

    public static int amarillo_300 = 0x7f06001d;

    public static int amarillo_400 = 0x7f06001e;

    public static int amarillo_50 = 0x7f06001f;

    public static int amarillo_500 = 0x7f060020;

    public static int amarillo_600 = 0x7f060021;

    public static int amarillo_700 = 0x7f060022;

    public static int amarillo_800 = 0x7f060023;

    public static int amarillo_900 = 0x7f060024;

    public static int amarillo_A100 = 0x7f060025;

    public static int amarillo_A200 = 0x7f060026;

    public static int amarillo_A400 = 0x7f060027;

    public static int amarillo_A700 = 0x7f060028;

    public static int azul = 0x7f06002b;

    public static int azul_100 = 0x7f06002c;

    public static int azul_200 = 0x7f06002d;

    public static int azul_300 = 0x7f06002e;

    public static int azul_400 = 0x7f06002f;

    public static int azul_50 = 0x7f060030;

    public static int azul_500 = 0x7f060031;

    public static int azul_600 = 0x7f060032;

    public static int azul_700 = 0x7f060033;

    public static int azul_800 = 0x7f060034;

    public static int azul_900 = 0x7f060035;

    public static int azul_A100 = 0x7f060036;

    public static int azul_A200 = 0x7f060037;

    public static int azul_A400 = 0x7f060038;

    public static int azul_A700 = 0x7f060039;

    public static int azul_claro_100 = 0x7f06003a;

    public static int azul_claro_200 = 0x7f06003b;

    public static int azul_claro_300 = 0x7f06003c;

    public static int azul_claro_400 = 0x7f06003d;

    public static int azul_claro_50 = 0x7f06003e;

    public static int azul_claro_500 = 0x7f06003f;

    public static int azul_claro_600 = 0x7f060040;

    public static int azul_claro_700 = 0x7f060041;

    public static int azul_claro_800 = 0x7f060042;

    public static int azul_claro_900 = 0x7f060043;

    public static int azul_claro_A100 = 0x7f060044;

    public static int azul_claro_A200 = 0x7f060045;

    public static int azul_claro_A400 = 0x7f060046;

    public static int azul_claro_A700 = 0x7f060047;

    public static int blanco = 0x7f06004c;

    public static int blancoAlfha = 0x7f06004d;

    public static int blancoAlfha90 = 0x7f06004e;

    public static int carta_bordo_abierta = 0x7f060061;

    public static int carta_fondo_abierta = 0x7f060062;

    public static int carta_fondo_amarillo = 0x7f060063;

    public static int carta_fondo_cielo = 0x7f060064;

    public static int carta_fondo_gris = 0x7f060065;

    public static int carta_fondo_gris_azul = 0x7f060066;

    public static int carta_fondo_hoja = 0x7f060067;

    public static int carta_fondo_mar = 0x7f060068;

    public static int carta_fondo_marron = 0x7f060069;

    public static int carta_fondo_reptil = 0x7f06006a;

    public static int carta_fondo_rojo = 0x7f06006b;

    public static int carta_fondo_verde = 0x7f06006c;

    public static int carta_sombra = 0x7f06006d;

    public static int cian_100 = 0x7f06006e;

    public static int cian_200 = 0x7f06006f;

    public static int cian_300 = 0x7f060070;

    public static int cian_400 = 0x7f060071;

    public static int cian_50 = 0x7f060072;

    public static int cian_500 = 0x7f060073;

    public static int cian_600 = 0x7f060074;

    public static int cian_700 = 0x7f060075;

    public static int cian_800 = 0x7f060076;

    public static int cian_900 = 0x7f060077;

    public static int cian_A100 = 0x7f060078;

    public static int cian_A200 = 0x7f060079;

    public static int cian_A400 = 0x7f06007a;

    public static int cian_A700 = 0x7f06007b;

    public static int colorFavorito = 0x7f06007c;

    public static int color_tab_ripple = 0x7f06007d;

    public static int color_tab_selector = 0x7f06007e;

    public static int color_tab_selector_fondo = 0x7f06007f;

    public static int color_tab_selector_sub = 0x7f060080;

    public static int dorado = 0x7f0600b6;

    public static int dorado_100 = 0x7f0600b7;

    public static int dorado_200 = 0x7f0600b8;

    public static int dorado_300 = 0x7f0600b9;

    public static int dorado_400 = 0x7f0600ba;

    public static int dorado_50 = 0x7f0600bb;

    public static int dorado_500 = 0x7f0600bc;

    public static int dorado_600 = 0x7f0600bd;

    public static int dorado_700 = 0x7f0600be;

    public static int dorado_800 = 0x7f0600bf;

    public static int dorado_900 = 0x7f0600c0;

    public static int dorado_A100 = 0x7f0600c1;

    public static int dorado_A200 = 0x7f0600c2;

    public static int dorado_A400 = 0x7f0600c3;

    public static int dorado_A700 = 0x7f0600c4;

    public static int gris = 0x7f0600c9;

    public static int gris_100 = 0x7f0600ca;

    public static int gris_200 = 0x7f0600cb;

    public static int gris_300 = 0x7f0600cc;

    public static int gris_400 = 0x7f0600cd;

    public static int gris_50 = 0x7f0600ce;

    public static int gris_500 = 0x7f0600cf;

    public static int gris_600 = 0x7f0600d0;

    public static int gris_700 = 0x7f0600d1;

    public static int gris_800 = 0x7f0600d2;

    public static int gris_900 = 0x7f0600d3;

    public static int gris_alpha = 0x7f0600d4;

    public static int gris_azul_100 = 0x7f0600d5;

    public static int gris_azul_200 = 0x7f0600d6;

    public static int gris_azul_300 = 0x7f0600d7;

    public static int gris_azul_400 = 0x7f0600d8;

    public static int gris_azul_50 = 0x7f0600d9;

    public static int gris_azul_500 = 0x7f0600da;

    public static int gris_azul_600 = 0x7f0600db;

    public static int gris_azul_700 = 0x7f0600dc;

    public static int gris_azul_800 = 0x7f0600dd;

    public static int gris_azul_900 = 0x7f0600de;

    public static int indigo_100 = 0x7f0600e1;

    public static int indigo_200 = 0x7f0600e2;

    public static int indigo_300 = 0x7f0600e3;

    public static int indigo_400 = 0x7f0600e4;

    public static int indigo_50 = 0x7f0600e5;

    public static int indigo_500 = 0x7f0600e6;

    public static int indigo_600 = 0x7f0600e7;

    public static int indigo_700 = 0x7f0600e8;

    public static int indigo_800 = 0x7f0600e9;

    public static int indigo_900 = 0x7f0600ea;

    public static int indigo_A100 = 0x7f0600eb;

    public static int indigo_A200 = 0x7f0600ec;

    public static int indigo_A400 = 0x7f0600ed;

    public static int indigo_A700 = 0x7f0600ee;

    public static int marron_100 = 0x7f0602a2;

    public static int marron_200 = 0x7f0602a3;

    public static int marron_300 = 0x7f0602a4;

    public static int marron_400 = 0x7f0602a5;

    public static int marron_50 = 0x7f0602a6;

    public static int marron_500 = 0x7f0602a7;

    public static int marron_600 = 0x7f0602a8;

    public static int marron_700 = 0x7f0602a9;

    public static int marron_800 = 0x7f0602aa;

    public static int marron_900 = 0x7f0602ab;

    public static int morado_100 = 0x7f060350;

    public static int morado_200 = 0x7f060351;

    public static int morado_300 = 0x7f060352;

    public static int morado_400 = 0x7f060353;

    public static int morado_50 = 0x7f060354;

    public static int morado_500 = 0x7f060355;

    public static int morado_600 = 0x7f060356;

    public static int morado_700 = 0x7f060357;

    public static int morado_800 = 0x7f060358;

    public static int morado_900 = 0x7f060359;

    public static int morado_A100 = 0x7f06035a;

    public static int morado_A200 = 0x7f06035b;

    public static int morado_A400 = 0x7f06035c;

    public static int morado_A700 = 0x7f06035d;

    public static int naranja_100 = 0x7f060395;

    public static int naranja_200 = 0x7f060396;

    public static int naranja_300 = 0x7f060397;

    public static int naranja_400 = 0x7f060398;

    public static int naranja_50 = 0x7f060399;

    public static int naranja_500 = 0x7f06039a;

    public static int naranja_600 = 0x7f06039b;

    public static int naranja_700 = 0x7f06039c;

    public static int naranja_800 = 0x7f06039d;

    public static int naranja_900 = 0x7f06039e;

    public static int naranja_A100 = 0x7f06039f;

    public static int naranja_A200 = 0x7f0603a0;

    public static int naranja_A400 = 0x7f0603a1;

    public static int naranja_A700 = 0x7f0603a2;

    public static int naranja_oscuro_100 = 0x7f0603a3;

    public static int naranja_oscuro_200 = 0x7f0603a4;

    public static int naranja_oscuro_300 = 0x7f0603a5;

    public static int naranja_oscuro_400 = 0x7f0603a6;

    public static int naranja_oscuro_50 = 0x7f0603a7;

    public static int naranja_oscuro_500 = 0x7f0603a8;

    public static int naranja_oscuro_600 = 0x7f0603a9;

    public static int naranja_oscuro_700 = 0x7f0603aa;

    public static int naranja_oscuro_800 = 0x7f0603ab;

    public static int naranja_oscuro_900 = 0x7f0603ac;

    public static int naranja_oscuro_A100 = 0x7f0603ad;

    public static int naranja_oscuro_A200 = 0x7f0603ae;

    public static int naranja_oscuro_A400 = 0x7f0603af;

    public static int naranja_oscuro_A700 = 0x7f0603b0;

    public static int naranja_oscuro_alpha = 0x7f0603b1;

    public static int negro = 0x7f0603b2;

    public static int negro_alpha = 0x7f0603b3;

    public static int piel = 0x7f0603b7;

    public static int purpura_100 = 0x7f0603c0;

    public static int purpura_200 = 0x7f0603c1;

    public static int purpura_300 = 0x7f0603c2;

    public static int purpura_400 = 0x7f0603c3;

    public static int purpura_50 = 0x7f0603c4;

    public static int purpura_500 = 0x7f0603c5;

    public static int purpura_600 = 0x7f0603c6;

    public static int purpura_700 = 0x7f0603c7;

    public static int purpura_800 = 0x7f0603c8;

    public static int purpura_900 = 0x7f0603c9;

    public static int purpura_A100 = 0x7f0603ca;

    public static int purpura_A200 = 0x7f0603cb;

    public static int purpura_A400 = 0x7f0603cc;

    public static int purpura_A700 = 0x7f0603cd;

    public static int rojo = 0x7f0603d0;

    public static int rojo_100 = 0x7f0603d1;

    public static int rojo_200 = 0x7f0603d2;

    public static int rojo_300 = 0x7f0603d3;

    public static int rojo_400 = 0x7f0603d4;

    public static int rojo_50 = 0x7f0603d5;

    public static int rojo_500 = 0x7f0603d6;

    public static int rojo_600 = 0x7f0603d7;

    public static int rojo_700 = 0x7f0603d8;

    public static int rojo_800 = 0x7f0603d9;

    public static int rojo_900 = 0x7f0603da;

    public static int rojo_A100 = 0x7f0603db;

    public static int rojo_A200 = 0x7f0603dc;

    public static int rojo_A400 = 0x7f0603dd;

    public static int rojo_A700 = 0x7f0603de;

    public static int rosado_100 = 0x7f0603df;

    public static int rosado_200 = 0x7f0603e0;

    public static int rosado_300 = 0x7f0603e1;

    public static int rosado_400 = 0x7f0603e2;

    public static int rosado_50 = 0x7f0603e3;

    public static int rosado_500 = 0x7f0603e4;

    public static int rosado_600 = 0x7f0603e5;

    public static int rosado_700 = 0x7f0603e6;

    public static int rosado_800 = 0x7f0603e7;

    public static int rosado_900 = 0x7f0603e8;

    public static int rosado_A100 = 0x7f0603e9;

    public static int rosado_A200 = 0x7f0603ea;

    public static int rosado_A400 = 0x7f0603eb;

    public static int rosado_A700 = 0x7f0603ec;

    public static int transparente = 0x7f0603f9;

    public static int verde = 0x7f0603fa;

    public static int verde_100 = 0x7f0603fb;

    public static int verde_200 = 0x7f0603fc;

    public static int verde_300 = 0x7f0603fd;

    public static int verde_400 = 0x7f0603fe;

    public static int verde_50 = 0x7f0603ff;

    public static int verde_500 = 0x7f060400;

    public static int verde_600 = 0x7f060401;

    public static int verde_700 = 0x7f060402;

    public static int verde_800 = 0x7f060403;

    public static int verde_900 = 0x7f060404;

    public static int verde_A100 = 0x7f060405;

    public static int verde_A200 = 0x7f060406;

    public static int verde_A400 = 0x7f060407;

    public static int verde_A700 = 0x7f060408;

    public static int verde_amarillo_100 = 0x7f060409;

    public static int verde_amarillo_200 = 0x7f06040a;

    public static int verde_amarillo_300 = 0x7f06040b;

    public static int verde_amarillo_400 = 0x7f06040c;

    public static int verde_amarillo_50 = 0x7f06040d;

    public static int verde_amarillo_500 = 0x7f06040e;

    public static int verde_amarillo_600 = 0x7f06040f;

    public static int verde_amarillo_700 = 0x7f060410;

    public static int verde_amarillo_800 = 0x7f060411;

    public static int verde_amarillo_900 = 0x7f060412;

    public static int verde_amarillo_A100 = 0x7f060413;

    public static int verde_amarillo_A200 = 0x7f060414;

    public static int verde_amarillo_A400 = 0x7f060415;

    public static int verde_amarillo_A700 = 0x7f060416;

    public static int verde_azul_100 = 0x7f060417;

    public static int verde_azul_200 = 0x7f060418;

    public static int verde_azul_300 = 0x7f060419;

    public static int verde_azul_400 = 0x7f06041a;

    public static int verde_azul_50 = 0x7f06041b;

    public static int verde_azul_500 = 0x7f06041c;

    public static int verde_azul_600 = 0x7f06041d;

    public static int verde_azul_700 = 0x7f06041e;

    public static int verde_azul_800 = 0x7f06041f;

    public static int verde_azul_900 = 0x7f060420;

    public static int verde_azul_A100 = 0x7f060421;

    public static int verde_azul_A200 = 0x7f060422;

    public static int verde_azul_A400 = 0x7f060423;

    public static int verde_azul_A700 = 0x7f060424;

    public static int verde_claro_100 = 0x7f060425;

    public static int verde_claro_200 = 0x7f060426;

    public static int verde_claro_300 = 0x7f060427;

    public static int verde_claro_400 = 0x7f060428;

    public static int verde_claro_50 = 0x7f060429;

    public static int verde_claro_500 = 0x7f06042a;

    public static int verde_claro_600 = 0x7f06042b;

    public static int verde_claro_700 = 0x7f06042c;

    public static int verde_claro_800 = 0x7f06042d;

    public static int verde_claro_900 = 0x7f06042e;

    public static int verde_claro_A100 = 0x7f06042f;

    public static int verde_claro_A200 = 0x7f060430;

    public static int verde_claro_A400 = 0x7f060431;

    public static int verde_claro_A700 = 0x7f060432;

    private color() {}
  }

  public static final class dimen {
    public static int banner_publicidad = 0x7f070052;

    public static int banner_publicidad_height = 0x7f070053;

    public static int btn_height = 0x7f070056;

    public static int btn_height_Spinner = 0x7f070057;

    public static int icono_chico = 0x7f0700a0;

    public static int icono_enorme = 0x7f0700a1;

    public static int icono_grande = 0x7f0700a2;

    public static int icono_intermedio = 0x7f0700a3;

    public static int icono_mediano = 0x7f0700a4;

    public static int icono_normal = 0x7f0700a5;

    public static int ima_chico = 0x7f0700a6;

    public static int ima_cuadro = 0x7f0700a7;

    public static int ima_enorme = 0x7f0700a8;

    public static int ima_grande = 0x7f0700a9;

    public static int ima_intermedio = 0x7f0700aa;

    public static int ima_mediano = 0x7f0700ab;

    public static int ima_normal = 0x7f0700ac;

    public static int margen_chico = 0x7f070234;

    public static int margen_dialogo = 0x7f070235;

    public static int margen_enorme = 0x7f070236;

    public static int margen_grande = 0x7f070237;

    public static int margen_mediano = 0x7f070238;

    public static int margen_normal = 0x7f070239;

    public static int texto_ayuda = 0x7f070338;

    public static int texto_banner = 0x7f070339;

    public static int texto_enorme = 0x7f07033a;

    public static int texto_grande = 0x7f07033b;

    public static int texto_mini = 0x7f07033c;

    private dimen() {}
  }

  public static final class drawable {
    public static int agregar_imagen = 0x7f080098;

    public static int anima_brillo = 0x7f080099;

    public static int app_confi_fondo = 0x7f08009a;

    public static int app_confi_logo = 0x7f08009b;

    public static int app_fondo = 0x7f08009c;

    public static int app_fondo_apmo = 0x7f08009d;

    public static int app_fondo_inri = 0x7f08009e;

    public static int app_fondo_yesyes = 0x7f08009f;

    public static int app_logo = 0x7f0800a0;

    public static int archivo_audio = 0x7f0800a1;

    public static int archivo_documento = 0x7f0800a2;

    public static int autor_apmo_fondo = 0x7f0800a3;

    public static int autor_apmo_logo = 0x7f0800a4;

    public static int autor_selvizo_fondo = 0x7f0800a5;

    public static int autor_selvizo_logo = 0x7f0800a6;

    public static int autor_inri_fondo = 0x7f0800a7;

    public static int autor_inri_logo = 0x7f0800a8;

    public static int autor_yesyes_fondo = 0x7f0800a9;

    public static int autor_yesyes_logo = 0x7f0800aa;

    public static int background_checkbox = 0x7f0800ad;

    public static int background_checkbox_off = 0x7f0800ae;

    public static int background_checkbox_on = 0x7f0800af;

    public static int brillo_carta_0 = 0x7f0800b0;

    public static int brillo_carta_1 = 0x7f0800b1;

    public static int brillo_carta_2 = 0x7f0800b2;

    public static int brillo_carta_3 = 0x7f0800b3;

    public static int brillo_carta_4 = 0x7f0800b4;

    public static int brillo_carta_5 = 0x7f0800b5;

    public static int brillo_carta_6 = 0x7f0800b6;

    public static int brillo_carta_7 = 0x7f0800b7;

    public static int brillo_carta_8 = 0x7f0800b8;

    public static int brillo_carta_9 = 0x7f0800b9;

    public static int carrusel_ant = 0x7f0800c2;

    public static int carrusel_sig = 0x7f0800c3;

    public static int contacto_usuario = 0x7f0800d7;

    public static int contenido_00 = 0x7f0800d8;

    public static int decoracion_000 = 0x7f0800d9;

    public static int decoracion_001 = 0x7f0800da;

    public static int decoracion_002 = 0x7f0800db;

    public static int decoracion_003 = 0x7f0800dc;

    public static int descuento = 0x7f0800dd;

    public static int dificultad = 0x7f0800e3;

    public static int f_app_00 = 0x7f0800e4;

    public static int f_app_01 = 0x7f0800e5;

    public static int f_app_02 = 0x7f0800e6;

    public static int f_app_03 = 0x7f0800e7;

    public static int f_articulo_tienda = 0x7f0800e8;

    public static int f_btn_aceptar = 0x7f0800e9;

    public static int f_btn_comprar = 0x7f0800ea;

    public static int f_btn_negativo = 0x7f0800eb;

    public static int f_btn_neutro = 0x7f0800ec;

    public static int f_btn_nivel_off = 0x7f0800ed;

    public static int f_btn_nivel_on = 0x7f0800ee;

    public static int f_btn_positivo = 0x7f0800ef;

    public static int f_btn_usar_off = 0x7f0800f0;

    public static int f_btn_usar_on = 0x7f0800f1;

    public static int f_carta_abierta_00 = 0x7f0800f2;

    public static int f_carta_cerrada_100 = 0x7f0800f3;

    public static int f_carta_cerrada_101 = 0x7f0800f4;

    public static int f_carta_cerrada_102 = 0x7f0800f5;

    public static int f_carta_cerrada_103 = 0x7f0800f6;

    public static int f_carta_cerrada_104 = 0x7f0800f7;

    public static int f_carta_cerrada_105 = 0x7f0800f8;

    public static int f_carta_cerrada_106 = 0x7f0800f9;

    public static int f_carta_cerrada_107 = 0x7f0800fa;

    public static int f_compartir_esquina_derecha = 0x7f0800fb;

    public static int f_compartir_izquierda_abajo = 0x7f0800fc;

    public static int f_contenido_btn_comprar = 0x7f0800fd;

    public static int f_detalle_receta = 0x7f0800fe;

    public static int f_dialogo_cerrar = 0x7f0800ff;

    public static int f_dialogo_encabezado = 0x7f080100;

    public static int f_dialogo_externo = 0x7f080101;

    public static int f_dialogo_interno = 0x7f080102;

    public static int f_dialogo_pie = 0x7f080103;

    public static int f_encabezado_00 = 0x7f080104;

    public static int f_encabezado_01 = 0x7f080105;

    public static int f_encabezado_02 = 0x7f080106;

    public static int f_encabezado_03 = 0x7f080107;

    public static int f_esquina_izquierda_abajo = 0x7f080108;

    public static int f_filtro_estrella = 0x7f080109;

    public static int f_filtro_favorito = 0x7f08010a;

    public static int f_filtro_megusta = 0x7f08010b;

    public static int f_filtro_off = 0x7f08010c;

    public static int f_filtro_on = 0x7f08010d;

    public static int f_inicio_00 = 0x7f08010e;

    public static int f_inicio_01 = 0x7f08010f;

    public static int f_inicio_02 = 0x7f080110;

    public static int f_inicio_03 = 0x7f080111;

    public static int f_inicio_04 = 0x7f080112;

    public static int f_inicio_05 = 0x7f080113;

    public static int f_inicio_06 = 0x7f080114;

    public static int f_inicio_07 = 0x7f080115;

    public static int f_juego_opcion_correcto = 0x7f080116;

    public static int f_juego_opcion_error = 0x7f080117;

    public static int f_juego_opcion_off = 0x7f080118;

    public static int f_juego_opcion_on = 0x7f080119;

    public static int f_juego_pestana = 0x7f08011a;

    public static int f_marco_link = 0x7f08011b;

    public static int f_menu_jugar_bloqueado = 0x7f08011c;

    public static int f_menu_jugar_desbloqueable = 0x7f08011d;

    public static int f_menu_jugar_marco = 0x7f08011e;

    public static int f_menu_off = 0x7f08011f;

    public static int f_menu_on = 0x7f080120;

    public static int f_nivel_no_superado = 0x7f080121;

    public static int f_nivel_superado = 0x7f080122;

    public static int f_pie_00 = 0x7f080123;

    public static int f_pie_01 = 0x7f080124;

    public static int f_pie_02 = 0x7f080125;

    public static int f_pie_03 = 0x7f080126;

    public static int f_propietario_abajo = 0x7f080127;

    public static int f_propietario_arriba = 0x7f080128;

    public static int fondo_000 = 0x7f080129;

    public static int fondo_001 = 0x7f08012a;

    public static int fondo_002 = 0x7f08012b;

    public static int fondo_003 = 0x7f08012c;

    public static int fondo_bloqueado = 0x7f08012d;

    public static int fondo_btn_aceptar = 0x7f08012e;

    public static int fondo_btn_cancelar = 0x7f08012f;

    public static int fondo_btn_cerrar = 0x7f080130;

    public static int fondo_btn_circulo = 0x7f080131;

    public static int fondo_btn_editar = 0x7f080132;

    public static int fondo_btn_eliminar = 0x7f080133;

    public static int fondo_btn_login = 0x7f080134;

    public static int fondo_btn_pedir = 0x7f080135;

    public static int fondo_btn_surtido = 0x7f080136;

    public static int fondo_contenido_d3 = 0x7f080137;

    public static int fondo_contenido_d5 = 0x7f080138;

    public static int fondo_contenido_d6 = 0x7f080139;

    public static int fondo_cuadro_ayuda = 0x7f08013a;

    public static int fondo_dialogo = 0x7f08013b;

    public static int fondo_selvizo = 0x7f08013c;

    public static int fondo_esquina_derecha = 0x7f08013d;

    public static int fondo_esquina_izquierda = 0x7f08013e;

    public static int fondo_horario = 0x7f08013f;

    public static int fondo_imagen_00 = 0x7f080140;

    public static int fondo_imagen_01 = 0x7f080141;

    public static int fondo_imagen_02 = 0x7f080142;

    public static int fondo_imagen_03 = 0x7f080143;

    public static int fondo_imagen_04 = 0x7f080144;

    public static int fondo_imagen_05 = 0x7f080145;

    public static int fondo_imagen_06 = 0x7f080146;

    public static int fondo_imagen_07 = 0x7f080147;

    public static int fondo_imagen_08 = 0x7f080148;

    public static int fondo_imagen_09 = 0x7f080149;

    public static int fondo_imagen_10 = 0x7f08014a;

    public static int fondo_imagen_11 = 0x7f08014b;

    public static int fondo_juego = 0x7f08014c;

    public static int fondo_logo = 0x7f08014d;

    public static int fondo_marco = 0x7f08014e;

    public static int fondo_marco_acentuado = 0x7f08014f;

    public static int fondo_marco_amarillo = 0x7f080150;

    public static int fondo_marco_azul = 0x7f080151;

    public static int fondo_marco_azul_claro = 0x7f080152;

    public static int fondo_marco_cian = 0x7f080153;

    public static int fondo_marco_error = 0x7f080154;

    public static int fondo_marco_gris = 0x7f080155;

    public static int fondo_marco_marron = 0x7f080156;

    public static int fondo_marco_naranja = 0x7f080157;

    public static int fondo_marco_naranja_claro = 0x7f080158;

    public static int fondo_marco_primario = 0x7f080159;

    public static int fondo_marco_rojo = 0x7f08015a;

    public static int fondo_marco_verde = 0x7f08015b;

    public static int fondo_marco_verde_amarillo = 0x7f08015c;

    public static int fondo_pie = 0x7f08015d;

    public static int fondo_portada = 0x7f08015e;

    public static int fondo_punto_pedido = 0x7f08015f;

    public static int fondo_respuesta = 0x7f080160;

    public static int fondo_solo_marco = 0x7f080161;

    public static int fondo_solo_marco_primario = 0x7f080162;

    public static int fondo_superio_derecho = 0x7f080163;

    public static int fondo_tuto = 0x7f080164;

    public static int formulario_off = 0x7f080165;

    public static int formulario_on = 0x7f080166;

    public static int fp_deposito = 0x7f080167;

    public static int fp_efectivo = 0x7f080168;

    public static int fp_llevar = 0x7f080169;

    public static int fp_tarjeta = 0x7f08016a;

    public static int fp_transferencia = 0x7f08016b;

    public static int fp_whatsapp = 0x7f08016c;

    public static int i_abrir = 0x7f08016f;

    public static int i_acerca = 0x7f080170;

    public static int i_acordes_off = 0x7f080171;

    public static int i_acordes_on = 0x7f080172;

    public static int i_adjunto = 0x7f080173;

    public static int i_advertencia = 0x7f080174;

    public static int i_agregar = 0x7f080175;

    public static int i_ajustes = 0x7f080176;

    public static int i_amazon = 0x7f080177;

    public static int i_app_personaje_00 = 0x7f080178;

    public static int i_app_personaje_01 = 0x7f080179;

    public static int i_app_personaje_02 = 0x7f08017a;

    public static int i_app_personaje_03 = 0x7f08017b;

    public static int i_archivo = 0x7f08017c;

    public static int i_atras = 0x7f08017d;

    public static int i_audio_play = 0x7f08017e;

    public static int i_audio_stop = 0x7f08017f;

    public static int i_ayuda = 0x7f080180;

    public static int i_buscar = 0x7f080181;

    public static int i_buscar_a = 0x7f080182;

    public static int i_buscar_c = 0x7f080183;

    public static int i_calendario = 0x7f080184;

    public static int i_cargando = 0x7f080185;

    public static int i_carrito = 0x7f080186;

    public static int i_cerrar = 0x7f080187;

    public static int i_codigo = 0x7f080188;

    public static int i_comentario_off = 0x7f080189;

    public static int i_comentario_on = 0x7f08018a;

    public static int i_compartir = 0x7f08018b;

    public static int i_compartir_c = 0x7f08018c;

    public static int i_comprar = 0x7f08018d;

    public static int i_contacto = 0x7f08018e;

    public static int i_contenido_grupo = 0x7f08018f;

    public static int i_contenido_propio = 0x7f080190;

    public static int i_contenido_pruebas = 0x7f080191;

    public static int i_contenido_publico = 0x7f080192;

    public static int i_contenido_usuario = 0x7f080193;

    public static int i_copiar = 0x7f080194;

    public static int i_correo = 0x7f080195;

    public static int i_correo_16 = 0x7f080196;

    public static int i_crear = 0x7f080197;

    public static int i_desarrollo_off = 0x7f080198;

    public static int i_desarrollo_on = 0x7f080199;

    public static int i_descarga = 0x7f08019a;

    public static int i_descargar = 0x7f08019b;

    public static int i_didi_food = 0x7f08019c;

    public static int i_diseno = 0x7f08019d;

    public static int i_donar = 0x7f08019e;

    public static int i_edicion_eliminar = 0x7f08019f;

    public static int i_editar = 0x7f0801a0;

    public static int i_editar_lista = 0x7f0801a1;

    public static int i_eliminar = 0x7f0801a2;

    public static int i_enviar = 0x7f0801a3;

    public static int i_estrella_off = 0x7f0801a4;

    public static int i_estrella_on = 0x7f0801a5;

    public static int i_expandir_off = 0x7f0801a6;

    public static int i_expandir_on = 0x7f0801a7;

    public static int i_facebook = 0x7f0801a8;

    public static int i_favorito_off = 0x7f0801a9;

    public static int i_favorito_on = 0x7f0801aa;

    public static int i_favoritos = 0x7f0801ab;

    public static int i_favoritos_gris = 0x7f0801ac;

    public static int i_filtro = 0x7f0801ad;

    public static int i_filtro_on = 0x7f0801ae;

    public static int i_flecha_anterior_24 = 0x7f0801af;

    public static int i_flecha_anterior_32 = 0x7f0801b0;

    public static int i_flecha_anterior_40 = 0x7f0801b1;

    public static int i_flecha_anterior_48 = 0x7f0801b2;

    public static int i_flecha_siguiente_24 = 0x7f0801b3;

    public static int i_flecha_siguiente_32 = 0x7f0801b4;

    public static int i_flecha_siguiente_40 = 0x7f0801b5;

    public static int i_flecha_siguiente_48 = 0x7f0801b6;

    public static int i_google = 0x7f0801b7;

    public static int i_google_play = 0x7f0801b8;

    public static int i_google_play_link = 0x7f0801b9;

    public static int i_guadar_contacto = 0x7f0801ba;

    public static int i_guardar = 0x7f0801bb;

    public static int i_icono_001_contenido = 0x7f0801bc;

    public static int i_icono_002_servicio = 0x7f0801bd;

    public static int i_icono_003_evento = 0x7f0801be;

    public static int i_icono_004_nosotros = 0x7f0801bf;

    public static int i_icono_005_lista = 0x7f0801c0;

    public static int i_icono_006_grupo = 0x7f0801c1;

    public static int i_icono_007_oferta = 0x7f0801c2;

    public static int i_icono_008_otros = 0x7f0801c3;

    public static int i_icono_009_configuracion = 0x7f0801c4;

    public static int i_image = 0x7f0801c5;

    public static int i_instagram = 0x7f0801c6;

    public static int i_integrante_0 = 0x7f0801c7;

    public static int i_integrante_1 = 0x7f0801c8;

    public static int i_integrante_2 = 0x7f0801c9;

    public static int i_integrante_3 = 0x7f0801ca;

    public static int i_juego_aceptar_48 = 0x7f0801cb;

    public static int i_juego_ajustes_16 = 0x7f0801cc;

    public static int i_juego_ajustes_24 = 0x7f0801cd;

    public static int i_juego_ajustes_32 = 0x7f0801ce;

    public static int i_juego_ajustes_40 = 0x7f0801cf;

    public static int i_juego_atras_24 = 0x7f0801d0;

    public static int i_juego_atras_32 = 0x7f0801d1;

    public static int i_juego_atras_40 = 0x7f0801d2;

    public static int i_juego_atras_48 = 0x7f0801d3;

    public static int i_juego_audio_16 = 0x7f0801d4;

    public static int i_juego_audio_24 = 0x7f0801d5;

    public static int i_juego_audio_32 = 0x7f0801d6;

    public static int i_juego_audio_40 = 0x7f0801d7;

    public static int i_juego_bolsa_24 = 0x7f0801d8;

    public static int i_juego_bolsa_32 = 0x7f0801d9;

    public static int i_juego_bolsa_40 = 0x7f0801da;

    public static int i_juego_bolsa_48 = 0x7f0801db;

    public static int i_juego_buscar_24 = 0x7f0801dc;

    public static int i_juego_buscar_32 = 0x7f0801dd;

    public static int i_juego_buscar_40 = 0x7f0801de;

    public static int i_juego_buscar_48 = 0x7f0801df;

    public static int i_juego_catalago_24 = 0x7f0801e0;

    public static int i_juego_catalago_32 = 0x7f0801e1;

    public static int i_juego_catalago_40 = 0x7f0801e2;

    public static int i_juego_catalago_48 = 0x7f0801e3;

    public static int i_juego_energia_16 = 0x7f0801e4;

    public static int i_juego_energia_24 = 0x7f0801e5;

    public static int i_juego_energia_32 = 0x7f0801e6;

    public static int i_juego_energia_40 = 0x7f0801e7;

    public static int i_juego_energia_48 = 0x7f0801e8;

    public static int i_juego_energia_64 = 0x7f0801e9;

    public static int i_juego_grupo_24 = 0x7f0801ea;

    public static int i_juego_grupo_32 = 0x7f0801eb;

    public static int i_juego_grupo_40 = 0x7f0801ec;

    public static int i_juego_grupo_48 = 0x7f0801ed;

    public static int i_juego_idea_24 = 0x7f0801ee;

    public static int i_juego_idea_32 = 0x7f0801ef;

    public static int i_juego_idea_40 = 0x7f0801f0;

    public static int i_juego_idea_48 = 0x7f0801f1;

    public static int i_juego_jugar_24 = 0x7f0801f2;

    public static int i_juego_jugar_32 = 0x7f0801f3;

    public static int i_juego_jugar_40 = 0x7f0801f4;

    public static int i_juego_jugar_48 = 0x7f0801f5;

    public static int i_juego_menu_16 = 0x7f0801f6;

    public static int i_juego_menu_24 = 0x7f0801f7;

    public static int i_juego_menu_32 = 0x7f0801f8;

    public static int i_juego_menu_40 = 0x7f0801f9;

    public static int i_juego_moneda_16 = 0x7f0801fa;

    public static int i_juego_moneda_24 = 0x7f0801fb;

    public static int i_juego_moneda_32 = 0x7f0801fc;

    public static int i_juego_moneda_40 = 0x7f0801fd;

    public static int i_juego_moneda_48 = 0x7f0801fe;

    public static int i_juego_moneda_64 = 0x7f0801ff;

    public static int i_juego_obstaculo_24 = 0x7f080200;

    public static int i_juego_obstaculo_32 = 0x7f080201;

    public static int i_juego_obstaculo_40 = 0x7f080202;

    public static int i_juego_obstaculo_48 = 0x7f080203;

    public static int i_juego_ojo_16 = 0x7f080204;

    public static int i_juego_ojo_24 = 0x7f080205;

    public static int i_juego_ojo_32 = 0x7f080206;

    public static int i_juego_ojo_40 = 0x7f080207;

    public static int i_juego_piedra_16 = 0x7f080208;

    public static int i_juego_piedra_24 = 0x7f080209;

    public static int i_juego_piedra_32 = 0x7f08020a;

    public static int i_juego_piedra_40 = 0x7f08020b;

    public static int i_juego_piedra_48 = 0x7f08020c;

    public static int i_juego_pieza_16 = 0x7f08020d;

    public static int i_juego_pieza_24 = 0x7f08020e;

    public static int i_juego_pieza_32 = 0x7f08020f;

    public static int i_juego_pieza_40 = 0x7f080210;

    public static int i_juego_pieza_48 = 0x7f080211;

    public static int i_juego_puntos_16 = 0x7f080212;

    public static int i_juego_puntos_24 = 0x7f080213;

    public static int i_juego_puntos_32 = 0x7f080214;

    public static int i_juego_puntos_40 = 0x7f080215;

    public static int i_juego_puntos_48 = 0x7f080216;

    public static int i_juego_puntos_64 = 0x7f080217;

    public static int i_juego_reloj_24 = 0x7f080218;

    public static int i_juego_reloj_32 = 0x7f080219;

    public static int i_juego_reloj_40 = 0x7f08021a;

    public static int i_juego_reloj_48 = 0x7f08021b;

    public static int i_juego_tienda_24 = 0x7f08021c;

    public static int i_juego_tienda_32 = 0x7f08021d;

    public static int i_juego_tienda_40 = 0x7f08021e;

    public static int i_juego_tienda_48 = 0x7f08021f;

    public static int i_juego_turnos_24 = 0x7f080220;

    public static int i_juego_turnos_32 = 0x7f080221;

    public static int i_juego_turnos_40 = 0x7f080222;

    public static int i_juego_turnos_48 = 0x7f080223;

    public static int i_juegos = 0x7f080224;

    public static int i_leido_12 = 0x7f080225;

    public static int i_leido_off = 0x7f080226;

    public static int i_leido_on = 0x7f080227;

    public static int i_linkedin = 0x7f080228;

    public static int i_lista_cliente = 0x7f080229;

    public static int i_lista_grupo = 0x7f08022a;

    public static int i_log = 0x7f08022b;

    public static int i_log_borrar = 0x7f08022c;

    public static int i_mas = 0x7f08022d;

    public static int i_megusta_off = 0x7f08022e;

    public static int i_megusta_on = 0x7f08022f;

    public static int i_menos = 0x7f080230;

    public static int i_mensaje = 0x7f080231;

    public static int i_mensaje_16 = 0x7f080232;

    public static int i_mensaje_texto = 0x7f080233;

    public static int i_menu = 0x7f080234;

    public static int i_mercado_libre = 0x7f080235;

    public static int i_mi_usuario = 0x7f080236;

    public static int i_musica = 0x7f080237;

    public static int i_no_megusta_off = 0x7f080238;

    public static int i_no_megusta_on = 0x7f080239;

    public static int i_notificacion = 0x7f08023a;

    public static int i_nuevo = 0x7f08023b;

    public static int i_opcion_1 = 0x7f08023c;

    public static int i_opcion_2 = 0x7f08023d;

    public static int i_opcion_3 = 0x7f08023e;

    public static int i_opcion_4 = 0x7f08023f;

    public static int i_opinar = 0x7f080240;

    public static int i_otra_app = 0x7f080241;

    public static int i_otra_red_social = 0x7f080242;

    public static int i_otra_tienda = 0x7f080243;

    public static int i_otro = 0x7f080244;

    public static int i_pagina_web = 0x7f080245;

    public static int i_pagina_web_16 = 0x7f080246;

    public static int i_pagina_web_link = 0x7f080247;

    public static int i_pedir_app = 0x7f080248;

    public static int i_perfil = 0x7f080249;

    public static int i_perfiles = 0x7f08024a;

    public static int i_personaje = 0x7f08024b;

    public static int i_personaje_bloqueado = 0x7f08024c;

    public static int i_play = 0x7f08024d;

    public static int i_play_video = 0x7f08024e;

    public static int i_politica = 0x7f08024f;

    public static int i_publicar = 0x7f080250;

    public static int i_rappi = 0x7f080251;

    public static int i_reloj = 0x7f080252;

    public static int i_rezo = 0x7f080253;

    public static int i_salir = 0x7f080254;

    public static int i_signo_pesos = 0x7f080255;

    public static int i_sin_imagen = 0x7f080256;

    public static int i_sincronizado = 0x7f080257;

    public static int i_sincronizado_error = 0x7f080258;

    public static int i_sincronizando = 0x7f080259;

    public static int i_sonido = 0x7f08025a;

    public static int i_sonido_off = 0x7f08025b;

    public static int i_sonido_on = 0x7f08025c;

    public static int i_sonido_on_32dp = 0x7f08025d;

    public static int i_soundcloud = 0x7f08025e;

    public static int i_spotify = 0x7f08025f;

    public static int i_telefono = 0x7f080260;

    public static int i_telefono_16 = 0x7f080261;

    public static int i_telefono_llamar = 0x7f080262;

    public static int i_terminos = 0x7f080263;

    public static int i_tiktok = 0x7f080264;

    public static int i_tipo_juego_01 = 0x7f080265;

    public static int i_tipo_juego_02 = 0x7f080266;

    public static int i_tipo_juego_03 = 0x7f080267;

    public static int i_tipo_juego_04 = 0x7f080268;

    public static int i_tipo_juego_05 = 0x7f080269;

    public static int i_tipo_juego_06 = 0x7f08026a;

    public static int i_tipo_juego_07 = 0x7f08026b;

    public static int i_tipo_juego_08 = 0x7f08026c;

    public static int i_tipo_juego_09 = 0x7f08026d;

    public static int i_tipo_juego_10 = 0x7f08026e;

    public static int i_tipo_juego_11 = 0x7f08026f;

    public static int i_tipo_juego_12 = 0x7f080270;

    public static int i_tipo_juego_13 = 0x7f080271;

    public static int i_tipo_juego_14 = 0x7f080272;

    public static int i_tipo_juego_15 = 0x7f080273;

    public static int i_tipo_juego_16 = 0x7f080274;

    public static int i_tipo_juego_17 = 0x7f080275;

    public static int i_tipo_juego_18 = 0x7f080276;

    public static int i_tipo_juego_bloqueado = 0x7f080277;

    public static int i_twitter = 0x7f080278;

    public static int i_uber_eats = 0x7f080279;

    public static int i_ubicacion = 0x7f08027a;

    public static int i_usuario_cuenta_00 = 0x7f08027b;

    public static int i_usuario_cuenta_01 = 0x7f08027c;

    public static int i_usuario_cuenta_02 = 0x7f08027d;

    public static int i_usuario_cuenta_03 = 0x7f08027e;

    public static int i_usuario_cuenta_04 = 0x7f08027f;

    public static int i_usuario_cuenta_05 = 0x7f080280;

    public static int i_valorar = 0x7f080281;

    public static int i_ver = 0x7f080282;

    public static int i_video = 0x7f080283;

    public static int i_vineta = 0x7f080284;

    public static int i_visto = 0x7f080285;

    public static int i_whatsapp_36 = 0x7f080286;

    public static int i_youtube = 0x7f080287;

    public static int ic_apmo_b = 0x7f080288;

    public static int ic_apmo_f = 0x7f080289;

    public static int ic_banquetes_cyg_b = 0x7f08028b;

    public static int ic_banquetes_cyg_f = 0x7f08028c;

    public static int ic_coronillas_b = 0x7f080295;

    public static int ic_coronillas_f = 0x7f080296;

    public static int ic_curso_android_b = 0x7f080297;

    public static int ic_curso_android_f = 0x7f080298;

    public static int ic_dei_verbum_b = 0x7f080299;

    public static int ic_dei_verbum_f = 0x7f08029a;

    public static int ic_editor_b = 0x7f08029b;

    public static int ic_editor_f = 0x7f08029c;

    public static int ic_el_sarmiento_b = 0x7f08029d;

    public static int ic_el_sarmiento_f = 0x7f08029e;

    public static int ic_frasesbiblicas_b = 0x7f08029f;

    public static int ic_frasesbiblicas_f = 0x7f0802a0;

    public static int ic_hamburquesas_dimas_b = 0x7f0802a1;

    public static int ic_hamburquesas_dimas_f = 0x7f0802a2;

    public static int ic_jalapenos_b = 0x7f0802a3;

    public static int ic_jalapenos_f = 0x7f0802a4;

    public static int ic_jugos_b = 0x7f0802a5;

    public static int ic_jugos_f = 0x7f0802a6;

    public static int ic_launcher_background = 0x7f0802a8;

    public static int ic_launcher_foreground = 0x7f0802a9;

    public static int ic_licuados_b = 0x7f0802aa;

    public static int ic_licuados_f = 0x7f0802ab;

    public static int ic_lumen_gentium_b = 0x7f0802ac;

    public static int ic_lumen_gentium_f = 0x7f0802ad;

    public static int ic_macrobiotica_b = 0x7f0802b1;

    public static int ic_macrobiotica_f = 0x7f0802b2;

    public static int ic_numeros_b = 0x7f0802b7;

    public static int ic_numeros_f = 0x7f0802b8;

    public static int ic_pcomunidad_b = 0x7f0802b9;

    public static int ic_pcomunidad_f = 0x7f0802ba;

    public static int ic_piko_chulo_b = 0x7f0802bb;

    public static int ic_piko_chulo_f = 0x7f0802bc;

    public static int ic_restaurantes_b = 0x7f0802bd;

    public static int ic_restaurantes_f = 0x7f0802be;

    public static int ic_serenateando_b = 0x7f0802c0;

    public static int ic_serenateando_f = 0x7f0802c1;

    public static int ic_tes_b = 0x7f0802c2;

    public static int ic_tes_f = 0x7f0802c3;

    public static int ic_todo_transporte_b = 0x7f0802c4;

    public static int ic_todo_transporte_f = 0x7f0802c5;

    public static int ic_toritoslachata_b = 0x7f0802c6;

    public static int ic_toritoslachata_f = 0x7f0802c7;

    public static int ic_yesyes_b = 0x7f0802c8;

    public static int ic_yesyes_f = 0x7f0802c9;

    public static int ima_camara = 0x7f0802ca;

    public static int ima_galeria = 0x7f0802cb;

    public static int ima_predisenada = 0x7f0802cc;

    public static int ima_subida = 0x7f0802cd;

    public static int imagen_0 = 0x7f0802ce;

    public static int imagen_1 = 0x7f0802cf;

    public static int imagen_2 = 0x7f0802d0;

    public static int imagen_3 = 0x7f0802d1;

    public static int imagen_4 = 0x7f0802d2;

    public static int imagen_off = 0x7f0802d3;

    public static int imagen_on = 0x7f0802d4;

    public static int incognita_00 = 0x7f0802d5;

    public static int incognita_01 = 0x7f0802d6;

    public static int incognita_10 = 0x7f0802d7;

    public static int incognita_11 = 0x7f0802d8;

    public static int juego = 0x7f0802da;

    public static int login = 0x7f0802db;

    public static int logo_el_sarmiento = 0x7f0802dc;

    public static int marco_000 = 0x7f0802e8;

    public static int marco_001 = 0x7f0802e9;

    public static int marco_002 = 0x7f0802ea;

    public static int marco_003 = 0x7f0802eb;

    public static int marco_bloqueado = 0x7f0802ec;

    public static int mas_apps = 0x7f0802ed;

    public static int mover = 0x7f0802f8;

    public static int nivel = 0x7f08031f;

    public static int notificacion_aceptada = 0x7f080320;

    public static int notificacion_cerrado = 0x7f080321;

    public static int notificacion_leido = 0x7f080322;

    public static int notificacion_rechazada = 0x7f080323;

    public static int objeto_0 = 0x7f080331;

    public static int objeto_1 = 0x7f080332;

    public static int objeto_2 = 0x7f080333;

    public static int objeto_3 = 0x7f080334;

    public static int objeto_4 = 0x7f080335;

    public static int objeto_5 = 0x7f080336;

    public static int objeto_6 = 0x7f080337;

    public static int objeto_7 = 0x7f080338;

    public static int obstaculo_facil_01 = 0x7f080339;

    public static int obstaculo_facil_02 = 0x7f08033a;

    public static int obstaculo_facil_03 = 0x7f08033b;

    public static int obstaculo_facil_04 = 0x7f08033c;

    public static int obstaculo_facil_05 = 0x7f08033d;

    public static int obstaculo_facil_06 = 0x7f08033e;

    public static int obstaculo_facil_07 = 0x7f08033f;

    public static int obstaculo_facil_08 = 0x7f080340;

    public static int obstaculo_facil_09 = 0x7f080341;

    public static int obstaculo_facil_10 = 0x7f080342;

    public static int obstaculo_normal_01 = 0x7f080343;

    public static int obstaculo_normal_02 = 0x7f080344;

    public static int obstaculo_normal_03 = 0x7f080345;

    public static int obstaculo_normal_04 = 0x7f080346;

    public static int obstaculo_normal_05 = 0x7f080347;

    public static int obstaculo_normal_06 = 0x7f080348;

    public static int obstaculo_normal_07 = 0x7f080349;

    public static int obstaculo_normal_08 = 0x7f08034a;

    public static int obstaculo_normal_09 = 0x7f08034b;

    public static int obstaculo_normal_10 = 0x7f08034c;

    public static int opc_archivo = 0x7f08034f;

    public static int opc_contacto = 0x7f080350;

    public static int opc_horario = 0x7f080351;

    public static int opc_image = 0x7f080352;

    public static int opc_menu = 0x7f080353;

    public static int opc_texto = 0x7f080354;

    public static int otra_app = 0x7f080355;

    public static int pagina_web = 0x7f080356;

    public static int pantalla_tutorial_00 = 0x7f080357;

    public static int pantalla_tutorial_01 = 0x7f080358;

    public static int pantalla_tutorial_02 = 0x7f080359;

    public static int pantalla_tutorial_03 = 0x7f08035a;

    public static int pantalla_tutorial_04 = 0x7f08035b;

    public static int pantalla_tutorial_05 = 0x7f08035c;

    public static int pedido_cancelado = 0x7f08035d;

    public static int pedido_con_devolucion = 0x7f08035e;

    public static int pedido_detalle = 0x7f08035f;

    public static int pedido_eliminar = 0x7f080360;

    public static int pedido_en_proceso = 0x7f080361;

    public static int pedido_entregado = 0x7f080362;

    public static int pedido_incompleto = 0x7f080363;

    public static int pedido_pendiente = 0x7f080364;

    public static int pedido_surtido = 0x7f080365;

    public static int pedido_visto = 0x7f080366;

    public static int plantilla = 0x7f080367;

    public static int plantilla_1 = 0x7f080368;

    public static int plantilla_2 = 0x7f080369;

    public static int plantilla_3 = 0x7f08036a;

    public static int plantilla_4 = 0x7f08036b;

    public static int plantilla_5 = 0x7f08036c;

    public static int plantilla_6 = 0x7f08036d;

    public static int plantilla_7 = 0x7f08036e;

    public static int progress_leido = 0x7f08036f;

    public static int progressbar = 0x7f080370;

    public static int progressbar_catalago = 0x7f080371;

    public static int puntos = 0x7f080372;

    public static int red_social = 0x7f080373;

    public static int servicio_domicilio = 0x7f080374;

    public static int spinner_item_selector = 0x7f080375;

    public static int tienda = 0x7f080377;

    public static int tiendas = 0x7f080378;

    public static int web = 0x7f08037b;

    private drawable() {}
  }

  public static final class id {
    public static int barEstrella = 0x7f090054;

    public static int btnAceptar = 0x7f090061;

    public static int btnAceptarBanner = 0x7f090062;

    public static int btnAgregar = 0x7f090063;

    public static int btnAyudaAceptar = 0x7f090064;

    public static int btnCancelar = 0x7f090065;

    public static int btnCerrarBanner = 0x7f090066;

    public static int btnCliente = 0x7f090067;

    public static int btnEdicionBuscar = 0x7f090068;

    public static int btnEditar = 0x7f090069;

    public static int btnEditarEnvio = 0x7f09006a;

    public static int btnEstatus = 0x7f09006b;

    public static int btnFlotante = 0x7f09006c;

    public static int btnFlotante2 = 0x7f09006d;

    public static int btnGuardar = 0x7f09006e;

    public static int btnNivel = 0x7f09006f;

    public static int btnNivel1 = 0x7f090070;

    public static int btnNivel2 = 0x7f090071;

    public static int btnNivel3 = 0x7f090072;

    public static int btnNuevo = 0x7f090073;

    public static int btnOmitir = 0x7f090074;

    public static int btnPagar = 0x7f090075;

    public static int btnPedido = 0x7f090076;

    public static int btnPedir = 0x7f090077;

    public static int card_view = 0x7f09007b;

    public static int cbxAcordes = 0x7f09007c;

    public static int cbxAsignado = 0x7f09007d;

    public static int cbxAudio = 0x7f09007e;

    public static int cbxBase = 0x7f09007f;

    public static int cbxCliente = 0x7f090080;

    public static int cbxColor = 0x7f090081;

    public static int cbxColumnas = 0x7f090082;

    public static int cbxDiseno = 0x7f090083;

    public static int cbxFiltro = 0x7f090084;

    public static int cbxFondo = 0x7f090085;

    public static int cbxFormaPago = 0x7f090086;

    public static int cbxFuente = 0x7f090087;

    public static int cbxGrupo = 0x7f090088;

    public static int cbxHistorico = 0x7f090089;

    public static int cbxIconos = 0x7f09008a;

    public static int cbxImagen = 0x7f09008b;

    public static int cbxLetra = 0x7f09008c;

    public static int cbxMarco = 0x7f09008d;

    public static int cbxOrdenar = 0x7f09008e;

    public static int cbxPermiso = 0x7f09008f;

    public static int cbxPrivilegio = 0x7f090090;

    public static int cbxPublicacion = 0x7f090091;

    public static int cbxPublicidad = 0x7f090092;

    public static int cbxRecolecta = 0x7f090093;

    public static int cbxTema = 0x7f090094;

    public static int cbxTiempo = 0x7f090095;

    public static int cbxTipoArchivo = 0x7f090096;

    public static int cbxTipoContenido = 0x7f090097;

    public static int cbxTipoEmpaquetado = 0x7f090098;

    public static int cbxTipoEntrega = 0x7f090099;

    public static int cbxTipoEnvio = 0x7f09009a;

    public static int cbxTipoPromocion = 0x7f09009b;

    public static int cbxUsuario = 0x7f09009c;

    public static int cbxVisible = 0x7f09009d;

    public static int chk24horas1 = 0x7f0900a7;

    public static int chk24horas2 = 0x7f0900a8;

    public static int chk24horas3 = 0x7f0900a9;

    public static int chk24horas4 = 0x7f0900aa;

    public static int chk24horas5 = 0x7f0900ab;

    public static int chk24horas6 = 0x7f0900ac;

    public static int chk24horas7 = 0x7f0900ad;

    public static int chkAnimacion = 0x7f0900ae;

    public static int chkAudio = 0x7f0900af;

    public static int chkCaracteristicas = 0x7f0900b0;

    public static int chkDescripcion = 0x7f0900b1;

    public static int chkFondo = 0x7f0900b2;

    public static int chkImagen = 0x7f0900b3;

    public static int chkMarco = 0x7f0900b4;

    public static int chkNombre = 0x7f0900b5;

    public static int chkPolitica = 0x7f0900b6;

    public static int chkRecordar = 0x7f0900b7;

    public static int chkSombra = 0x7f0900b8;

    public static int chkTerminos = 0x7f0900b9;

    public static int chkVideo = 0x7f0900ba;

    public static int chxAntiguo = 0x7f0900bc;

    public static int chxArticulo = 0x7f0900bd;

    public static int chxLeido = 0x7f0900be;

    public static int chxLogo = 0x7f0900bf;

    public static int chxPagoCon = 0x7f0900c0;

    public static int chxPersonal = 0x7f0900c1;

    public static int chxServicio = 0x7f0900c2;

    public static int chxTexto = 0x7f0900c3;

    public static int detalle = 0x7f0900e3;

    public static int dlCaja = 0x7f0900eb;

    public static int edtApellido = 0x7f0900f9;

    public static int edtContrasena = 0x7f0900fa;

    public static int edtContrasena2 = 0x7f0900fb;

    public static int edtContrasena3 = 0x7f0900fc;

    public static int edtCorreo = 0x7f0900fd;

    public static int edtDireccion = 0x7f0900fe;

    public static int edtNombre = 0x7f0900ff;

    public static int edtTelefono = 0x7f090100;

    public static int edtUsuario = 0x7f090101;

    public static int etiActualizado = 0x7f09010a;

    public static int etiAsignado = 0x7f09010b;

    public static int etiCantidad = 0x7f09010c;

    public static int etiClics = 0x7f09010d;

    public static int etiCliente = 0x7f09010e;

    public static int etiCosto = 0x7f09010f;

    public static int etiDescuento = 0x7f090110;

    public static int etiDesechable = 0x7f090111;

    public static int etiDireccion = 0x7f090112;

    public static int etiEmpaquetado = 0x7f090113;

    public static int etiEstatusEnvio = 0x7f090114;

    public static int etiEstatusPedido = 0x7f090115;

    public static int etiFormaPago = 0x7f090116;

    public static int etiNota = 0x7f090117;

    public static int etiPagoCon = 0x7f090118;

    public static int etiPedido = 0x7f090119;

    public static int etiRecoletar = 0x7f09011a;

    public static int etiServicio = 0x7f09011b;

    public static int etiSubTotal = 0x7f09011c;

    public static int etiSurtido = 0x7f09011d;

    public static int etiTipoEntrega = 0x7f09011e;

    public static int etiTotal = 0x7f09011f;

    public static int flCatalago = 0x7f09012e;

    public static int flContenido = 0x7f09012f;

    public static int flFondo = 0x7f090130;

    public static int flImagen = 0x7f090131;

    public static int flJuego = 0x7f090132;

    public static int flJugarFondo = 0x7f090133;

    public static int flMarcas = 0x7f090134;

    public static int flNavImagen = 0x7f090135;

    public static int flObjeto = 0x7f090136;

    public static int flOpcion0 = 0x7f090137;

    public static int flOpcion1 = 0x7f090138;

    public static int flOpcion2 = 0x7f090139;

    public static int flOpcion3 = 0x7f09013a;

    public static int flOpcion4 = 0x7f09013b;

    public static int flOpcion5 = 0x7f09013c;

    public static int flOpcion6 = 0x7f09013d;

    public static int flOpcion7 = 0x7f09013e;

    public static int flOpcion8 = 0x7f09013f;

    public static int flPublicidad = 0x7f090140;

    public static int hsvPublicidad = 0x7f090154;

    public static int imaAAppLogo = 0x7f09015b;

    public static int imaAjustes = 0x7f09015c;

    public static int imaAnterior = 0x7f09015d;

    public static int imaAprobar = 0x7f09015e;

    public static int imaAtras = 0x7f09015f;

    public static int imaAudio = 0x7f090160;

    public static int imaAutor = 0x7f090161;

    public static int imaBAutorLogo = 0x7f090162;

    public static int imaBloqueado = 0x7f090163;

    public static int imaBoton = 0x7f090164;

    public static int imaBrillo0 = 0x7f090165;

    public static int imaBrillo1 = 0x7f090166;

    public static int imaBrillo2 = 0x7f090167;

    public static int imaBrillo3 = 0x7f090168;

    public static int imaBrillo4 = 0x7f090169;

    public static int imaBrillo5 = 0x7f09016a;

    public static int imaBrillo6 = 0x7f09016b;

    public static int imaBrillo7 = 0x7f09016c;

    public static int imaBrillo8 = 0x7f09016d;

    public static int imaBuscar = 0x7f09016e;

    public static int imaCatalago = 0x7f09016f;

    public static int imaCerrar = 0x7f090170;

    public static int imaComentar = 0x7f090171;

    public static int imaComentario = 0x7f090172;

    public static int imaCompartir = 0x7f090173;

    public static int imaContenidoAgregar = 0x7f090174;

    public static int imaDecoracion = 0x7f090175;

    public static int imaDestino = 0x7f090176;

    public static int imaDonar = 0x7f090177;

    public static int imaEdicionImagen = 0x7f090178;

    public static int imaEliminar = 0x7f090179;

    public static int imaEnergia = 0x7f09017a;

    public static int imaEstrellas = 0x7f09017b;

    public static int imaExcluir = 0x7f09017c;

    public static int imaFacebook = 0x7f09017d;

    public static int imaFavorito = 0x7f09017e;

    public static int imaFiltro = 0x7f09017f;

    public static int imaFondo = 0x7f090180;

    public static int imaFondoCompartir = 0x7f090181;

    public static int imaGoogle = 0x7f090182;

    public static int imaGrupo = 0x7f090183;

    public static int imaIdea = 0x7f090184;

    public static int imaImagen = 0x7f090185;

    public static int imaJugar = 0x7f090186;

    public static int imaJugarAnimacion = 0x7f090187;

    public static int imaLogo = 0x7f090188;

    public static int imaLogo1 = 0x7f090189;

    public static int imaLogo10 = 0x7f09018a;

    public static int imaLogo11 = 0x7f09018b;

    public static int imaLogo12 = 0x7f09018c;

    public static int imaLogo13 = 0x7f09018d;

    public static int imaLogo14 = 0x7f09018e;

    public static int imaLogo15 = 0x7f09018f;

    public static int imaLogo2 = 0x7f090190;

    public static int imaLogo3 = 0x7f090191;

    public static int imaLogo4 = 0x7f090192;

    public static int imaLogo5 = 0x7f090193;

    public static int imaLogo6 = 0x7f090194;

    public static int imaLogo7 = 0x7f090195;

    public static int imaLogo8 = 0x7f090196;

    public static int imaLogo9 = 0x7f090197;

    public static int imaMarco = 0x7f090198;

    public static int imaMas = 0x7f090199;

    public static int imaMasSurtido = 0x7f09019a;

    public static int imaMegusta = 0x7f09019b;

    public static int imaMenos = 0x7f09019c;

    public static int imaMenosSurtido = 0x7f09019d;

    public static int imaMenu = 0x7f09019e;

    public static int imaMenuJugar = 0x7f09019f;

    public static int imaMonedas = 0x7f0901a0;

    public static int imaMonedasTienda = 0x7f0901a1;

    public static int imaNavMarco = 0x7f0901a2;

    public static int imaNavUsuario = 0x7f0901a3;

    public static int imaNoMegusta = 0x7f0901a4;

    public static int imaObjeto = 0x7f0901a5;

    public static int imaObjetoBanner = 0x7f0901a6;

    public static int imaObstaculo = 0x7f0901a7;

    public static int imaObstaculos = 0x7f0901a8;

    public static int imaOpcion0 = 0x7f0901a9;

    public static int imaOpcion1 = 0x7f0901aa;

    public static int imaOpcion2 = 0x7f0901ab;

    public static int imaOpcion3 = 0x7f0901ac;

    public static int imaOpcion4 = 0x7f0901ad;

    public static int imaOpcion5 = 0x7f0901ae;

    public static int imaOpcion6 = 0x7f0901af;

    public static int imaOpcion7 = 0x7f0901b0;

    public static int imaOpcion8 = 0x7f0901b1;

    public static int imaOrigen = 0x7f0901b2;

    public static int imaPerfil = 0x7f0901b3;

    public static int imaPersonaje = 0x7f0901b4;

    public static int imaPersonaje00 = 0x7f0901b5;

    public static int imaPersonaje01 = 0x7f0901b6;

    public static int imaPersonaje02 = 0x7f0901b7;

    public static int imaPersonaje10 = 0x7f0901b8;

    public static int imaPersonaje11 = 0x7f0901b9;

    public static int imaPersonaje12 = 0x7f0901ba;

    public static int imaPersonaje20 = 0x7f0901bb;

    public static int imaPersonaje21 = 0x7f0901bc;

    public static int imaPersonaje22 = 0x7f0901bd;

    public static int imaPiedras = 0x7f0901be;

    public static int imaPiezas = 0x7f0901bf;

    public static int imaPrevioFondo = 0x7f0901c0;

    public static int imaPrevioImagen = 0x7f0901c1;

    public static int imaPropietario = 0x7f0901c2;

    public static int imaPuntos = 0x7f0901c3;

    public static int imaRedSocial1 = 0x7f0901c4;

    public static int imaRedSocial10 = 0x7f0901c5;

    public static int imaRedSocial11 = 0x7f0901c6;

    public static int imaRedSocial12 = 0x7f0901c7;

    public static int imaRedSocial13 = 0x7f0901c8;

    public static int imaRedSocial14 = 0x7f0901c9;

    public static int imaRedSocial15 = 0x7f0901ca;

    public static int imaRedSocial2 = 0x7f0901cb;

    public static int imaRedSocial3 = 0x7f0901cc;

    public static int imaRedSocial4 = 0x7f0901cd;

    public static int imaRedSocial5 = 0x7f0901ce;

    public static int imaRedSocial6 = 0x7f0901cf;

    public static int imaRedSocial7 = 0x7f0901d0;

    public static int imaRedSocial8 = 0x7f0901d1;

    public static int imaRedSocial9 = 0x7f0901d2;

    public static int imaSUsuario = 0x7f0901d3;

    public static int imaSiguiente = 0x7f0901d4;

    public static int imaTiempo = 0x7f0901d5;

    public static int imaTienda = 0x7f0901d6;

    public static int imaTurnos = 0x7f0901d7;

    public static int imaUbicacion = 0x7f0901d8;

    public static int imaUsuario = 0x7f0901d9;

    public static int imaVer = 0x7f0901da;

    public static int imaVerRedSocial = 0x7f0901db;

    public static int imaVisto = 0x7f0901dc;

    public static int itmAbrir = 0x7f0901e5;

    public static int itmAcordes = 0x7f0901e6;

    public static int itmActualizar = 0x7f0901e7;

    public static int itmAjustes = 0x7f0901e8;

    public static int itmAudio = 0x7f0901e9;

    public static int itmAyuda = 0x7f0901ea;

    public static int itmCalendario = 0x7f0901eb;

    public static int itmCancelar = 0x7f0901ec;

    public static int itmCarrito = 0x7f0901ed;

    public static int itmCompartir = 0x7f0901ee;

    public static int itmDiseno = 0x7f0901ef;

    public static int itmEditar = 0x7f0901f0;

    public static int itmEditarLista = 0x7f0901f1;

    public static int itmEliminar = 0x7f0901f2;

    public static int itmGuardar = 0x7f0901f3;

    public static int itmOpinar = 0x7f0901f4;

    public static int itmPedir = 0x7f0901f5;

    public static int itmPublicar = 0x7f0901f6;

    public static int itmWhattsApp = 0x7f0901f7;

    public static int lblAAppNombre = 0x7f0901fc;

    public static int lblAPie = 0x7f0901fd;

    public static int lblAceptar = 0x7f0901fe;

    public static int lblAcerca = 0x7f0901ff;

    public static int lblAjustes = 0x7f090200;

    public static int lblAnterior = 0x7f090201;

    public static int lblAntes = 0x7f090202;

    public static int lblArticulo = 0x7f090203;

    public static int lblAtras = 0x7f090204;

    public static int lblAudio = 0x7f090205;

    public static int lblAudio0 = 0x7f090206;

    public static int lblAudio1 = 0x7f090207;

    public static int lblAudio2 = 0x7f090208;

    public static int lblAudio3 = 0x7f090209;

    public static int lblAudio4 = 0x7f09020a;

    public static int lblAudio5 = 0x7f09020b;

    public static int lblAudio6 = 0x7f09020c;

    public static int lblAudio7 = 0x7f09020d;

    public static int lblAudio8 = 0x7f09020e;

    public static int lblAutor = 0x7f09020f;

    public static int lblAyudaMensaje = 0x7f090210;

    public static int lblBAutorNombre = 0x7f090211;

    public static int lblBLog = 0x7f090212;

    public static int lblBarra = 0x7f090213;

    public static int lblBloqueado = 0x7f090214;

    public static int lblBorrar = 0x7f090215;

    public static int lblBotonCentro = 0x7f090216;

    public static int lblBuscar = 0x7f090217;

    public static int lblCantidaPedido = 0x7f090218;

    public static int lblCantidad = 0x7f090219;

    public static int lblCaracteristicas = 0x7f09021a;

    public static int lblCatalago = 0x7f09021b;

    public static int lblCerrarSesion = 0x7f09021c;

    public static int lblClave = 0x7f09021d;

    public static int lblClicConfiguracion = 0x7f09021e;

    public static int lblCliente = 0x7f09021f;

    public static int lblCodigo = 0x7f090220;

    public static int lblColorAcento = 0x7f090221;

    public static int lblColorIcono = 0x7f090222;

    public static int lblColorPrimario = 0x7f090223;

    public static int lblComentario = 0x7f090224;

    public static int lblComentarios = 0x7f090225;

    public static int lblCompartir = 0x7f090226;

    public static int lblComplemento2 = 0x7f090227;

    public static int lblComplemento3 = 0x7f090228;

    public static int lblComprar = 0x7f090229;

    public static int lblConcluido = 0x7f09022a;

    public static int lblCosto = 0x7f09022b;

    public static int lblCostoEnvio = 0x7f09022c;

    public static int lblCostoExtra = 0x7f09022d;

    public static int lblDatosEntrega = 0x7f09022e;

    public static int lblDecoracion = 0x7f09022f;

    public static int lblDemostracion = 0x7f090230;

    public static int lblDesarrollo = 0x7f090231;

    public static int lblDesbloqueables = 0x7f090232;

    public static int lblDescripcion = 0x7f090233;

    public static int lblDescripcionAgregar = 0x7f090234;

    public static int lblDescripcionBanner = 0x7f090235;

    public static int lblDescuento = 0x7f090236;

    public static int lblDesechable = 0x7f090237;

    public static int lblDespues = 0x7f090238;

    public static int lblDestino = 0x7f090239;

    public static int lblDetalle = 0x7f09023a;

    public static int lblDia1 = 0x7f09023b;

    public static int lblDia2 = 0x7f09023c;

    public static int lblDia3 = 0x7f09023d;

    public static int lblDia4 = 0x7f09023e;

    public static int lblDia5 = 0x7f09023f;

    public static int lblDia6 = 0x7f090240;

    public static int lblDia7 = 0x7f090241;

    public static int lblDiferente = 0x7f090242;

    public static int lblDificultad = 0x7f090243;

    public static int lblDireccion = 0x7f090244;

    public static int lblEditar = 0x7f090245;

    public static int lblEliminarCuenta = 0x7f090246;

    public static int lblEmpaquetado = 0x7f090247;

    public static int lblEncabezado = 0x7f090248;

    public static int lblEnergia = 0x7f090249;

    public static int lblEnviar = 0x7f09024a;

    public static int lblEstatusActual = 0x7f09024b;

    public static int lblEstatusEnvio = 0x7f09024c;

    public static int lblEstatusPedido = 0x7f09024d;

    public static int lblEstrellas = 0x7f09024e;

    public static int lblFavorito = 0x7f09024f;

    public static int lblFecha = 0x7f090250;

    public static int lblFechaFinal = 0x7f090251;

    public static int lblFechaInicio = 0x7f090252;

    public static int lblFormaPago = 0x7f090253;

    public static int lblFuente = 0x7f090254;

    public static int lblGrupo = 0x7f090255;

    public static int lblHora = 0x7f090256;

    public static int lblHorario = 0x7f090257;

    public static int lblIdea = 0x7f090258;

    public static int lblIguales = 0x7f090259;

    public static int lblImagen = 0x7f09025a;

    public static int lblImagen0 = 0x7f09025b;

    public static int lblImagen1 = 0x7f09025c;

    public static int lblImagen2 = 0x7f09025d;

    public static int lblImagen3 = 0x7f09025e;

    public static int lblImparte = 0x7f09025f;

    public static int lblIndicaciones = 0x7f090260;

    public static int lblInformacion = 0x7f090261;

    public static int lblJuego = 0x7f090262;

    public static int lblJugar = 0x7f090263;

    public static int lblLog = 0x7f090264;

    public static int lblLogin = 0x7f090265;

    public static int lblLogo = 0x7f090266;

    public static int lblLugar = 0x7f090267;

    public static int lblMarcas = 0x7f090268;

    public static int lblMarco = 0x7f090269;

    public static int lblMegusta = 0x7f09026a;

    public static int lblMemoria = 0x7f09026b;

    public static int lblMensaje = 0x7f09026c;

    public static int lblMenu = 0x7f09026d;

    public static int lblMenuJugar = 0x7f09026e;

    public static int lblMiComentario = 0x7f09026f;

    public static int lblMiCuenta = 0x7f090270;

    public static int lblMonedas = 0x7f090271;

    public static int lblMonedasTienda = 0x7f090272;

    public static int lblNavCuenta = 0x7f090273;

    public static int lblNavGrupo = 0x7f090274;

    public static int lblNavGrupoIntegrante = 0x7f090275;

    public static int lblNavTipoUsuario = 0x7f090276;

    public static int lblNavUsuario = 0x7f090277;

    public static int lblNegativo = 0x7f090278;

    public static int lblNeutro = 0x7f090279;

    public static int lblNivel = 0x7f09027a;

    public static int lblNoMegusta = 0x7f09027b;

    public static int lblNombre = 0x7f09027c;

    public static int lblNombreAgregar = 0x7f09027d;

    public static int lblNombreBanner = 0x7f09027e;

    public static int lblNota = 0x7f09027f;

    public static int lblNumero = 0x7f090280;

    public static int lblObstaculos = 0x7f090281;

    public static int lblOpcion0 = 0x7f090282;

    public static int lblOpcion1 = 0x7f090283;

    public static int lblOpcion2 = 0x7f090284;

    public static int lblOpcion3 = 0x7f090285;

    public static int lblOpcion4 = 0x7f090286;

    public static int lblOpcion5 = 0x7f090287;

    public static int lblOpcion6 = 0x7f090288;

    public static int lblOpcion7 = 0x7f090289;

    public static int lblOpcion8 = 0x7f09028a;

    public static int lblOrigen = 0x7f09028b;

    public static int lblPagoCon = 0x7f09028c;

    public static int lblParte1 = 0x7f09028d;

    public static int lblParte2 = 0x7f09028e;

    public static int lblParte3 = 0x7f09028f;

    public static int lblParte4 = 0x7f090290;

    public static int lblParte5 = 0x7f090291;

    public static int lblPedido = 0x7f090292;

    public static int lblPedirEstaApp = 0x7f090293;

    public static int lblPedirOtraApp = 0x7f090294;

    public static int lblPedirWhatsApp = 0x7f090295;

    public static int lblPerfilCorreo = 0x7f090296;

    public static int lblPerfilDirecion = 0x7f090297;

    public static int lblPerfilNombre = 0x7f090298;

    public static int lblPerfilTelefono = 0x7f090299;

    public static int lblPerfilVersion = 0x7f09029a;

    public static int lblPiePagina = 0x7f09029b;

    public static int lblPiedras = 0x7f09029c;

    public static int lblPiezas = 0x7f09029d;

    public static int lblPolitica = 0x7f09029e;

    public static int lblPositivo = 0x7f09029f;

    public static int lblPrecio = 0x7f0902a0;

    public static int lblPrevioLetra = 0x7f0902a1;

    public static int lblPromocion = 0x7f0902a2;

    public static int lblPromocionAgregar = 0x7f0902a3;

    public static int lblPropietario = 0x7f0902a4;

    public static int lblPuntos = 0x7f0902a5;

    public static int lblRechazar = 0x7f0902a6;

    public static int lblRecolectar = 0x7f0902a7;

    public static int lblRedSocial = 0x7f0902a8;

    public static int lblRegistrarse = 0x7f0902a9;

    public static int lblRequisitos = 0x7f0902aa;

    public static int lblRompecabezas = 0x7f0902ab;

    public static int lblSPie = 0x7f0902ac;

    public static int lblSUsuario = 0x7f0902ad;

    public static int lblSalir = 0x7f0902ae;

    public static int lblServicio = 0x7f0902af;

    public static int lblSiguiente = 0x7f0902b0;

    public static int lblSonido = 0x7f0902b1;

    public static int lblSubTotal = 0x7f0902b2;

    public static int lblSudoku = 0x7f0902b3;

    public static int lblSurtido = 0x7f0902b4;

    public static int lblTelefono = 0x7f0902b5;

    public static int lblTema = 0x7f0902b6;

    public static int lblTerminos = 0x7f0902b7;

    public static int lblTiempo = 0x7f0902b8;

    public static int lblTienda = 0x7f0902b9;

    public static int lblTipoArchivo = 0x7f0902ba;

    public static int lblTipoEntrega = 0x7f0902bb;

    public static int lblTitulo = 0x7f0902bc;

    public static int lblTituloDesglose = 0x7f0902bd;

    public static int lblTotal = 0x7f0902be;

    public static int lblTurnos = 0x7f0902bf;

    public static int lblUne3 = 0x7f0902c0;

    public static int lblUsar = 0x7f0902c1;

    public static int lblUsuario = 0x7f0902c2;

    public static int lblValor = 0x7f0902c3;

    public static int lblValorar = 0x7f0902c4;

    public static int lblVisto = 0x7f0902c5;

    public static int llActualizar = 0x7f0902cf;

    public static int llAyuda = 0x7f0902d0;

    public static int llBienvenida = 0x7f0902d1;

    public static int llBloqueado = 0x7f0902d2;

    public static int llCantidad = 0x7f0902d3;

    public static int llCarrito = 0x7f0902d4;

    public static int llCatalago = 0x7f0902d5;

    public static int llCheck = 0x7f0902d6;

    public static int llComentar = 0x7f0902d7;

    public static int llComentario = 0x7f0902d8;

    public static int llComentarios = 0x7f0902d9;

    public static int llConfiguracion = 0x7f0902da;

    public static int llContenido = 0x7f0902db;

    public static int llContenidoAgregar = 0x7f0902dc;

    public static int llContenidoEdicion = 0x7f0902dd;

    public static int llDestino = 0x7f0902de;

    public static int llDonar = 0x7f0902df;

    public static int llEdicion = 0x7f0902e0;

    public static int llEstrella = 0x7f0902e1;

    public static int llExtra = 0x7f0902e2;

    public static int llFecha = 0x7f0902e3;

    public static int llFiltros = 0x7f0902e4;

    public static int llFlechas = 0x7f0902e5;

    public static int llFondoFiltro = 0x7f0902e6;

    public static int llImagen = 0x7f0902e7;

    public static int llIndicaciones = 0x7f0902e8;

    public static int llInicioEncabezado = 0x7f0902e9;

    public static int llInicioMenu = 0x7f0902ea;

    public static int llItem = 0x7f0902eb;

    public static int llJuego = 0x7f0902ec;

    public static int llJuegoEncabezado = 0x7f0902ed;

    public static int llJuegoPie = 0x7f0902ee;

    public static int llMainEncabezado = 0x7f0902ef;

    public static int llMenuJugar = 0x7f0902f0;

    public static int llMenuTienda = 0x7f0902f1;

    public static int llNavNombreApp = 0x7f0902f2;

    public static int llNavUsuario = 0x7f0902f3;

    public static int llNombre = 0x7f0902f4;

    public static int llOpinion = 0x7f0902f5;

    public static int llOrigen = 0x7f0902f6;

    public static int llPaginaContenido = 0x7f0902f7;

    public static int llParte4 = 0x7f0902f8;

    public static int llPie = 0x7f0902f9;

    public static int llPrecargaEncabezado = 0x7f0902fa;

    public static int llPrecargaMenu = 0x7f0902fb;

    public static int llPrecio = 0x7f0902fc;

    public static int llPublicidad = 0x7f0902fd;

    public static int llPuntuacion = 0x7f0902fe;

    public static int llTelefono = 0x7f0902ff;

    public static int llTienda = 0x7f090300;

    public static int llUbicacion = 0x7f090301;

    public static int llVisible = 0x7f090302;

    public static int ll_fContenido = 0x7f090303;

    public static int nav_contenido_acerca = 0x7f090340;

    public static int nav_contenido_compartir = 0x7f090341;

    public static int nav_contenido_juegos = 0x7f090342;

    public static int nav_contenido_log = 0x7f090343;

    public static int nav_contenido_mi_cuenta = 0x7f090344;

    public static int nav_contenido_notificacion = 0x7f090345;

    public static int nav_contenido_pedidos = 0x7f090346;

    public static int nav_contenido_salir = 0x7f090347;

    public static int nav_contenido_ubicacion = 0x7f090348;

    public static int nav_contenido_valorar = 0x7f090349;

    public static int nav_perfil_acerca = 0x7f09034a;

    public static int nav_perfil_compartir = 0x7f09034b;

    public static int nav_perfil_editor = 0x7f09034c;

    public static int nav_perfil_log = 0x7f09034d;

    public static int nav_perfil_salir = 0x7f09034e;

    public static int nav_perfil_valorar = 0x7f09034f;

    public static int nvMenu = 0x7f09035e;

    public static int pbAProgreso = 0x7f09037d;

    public static int pbMarcas = 0x7f09037e;

    public static int pbProgreso = 0x7f09037f;

    public static int pbSProgreso = 0x7f090380;

    public static int progressBar = 0x7f090388;

    public static int rlRompecabezas = 0x7f090394;

    public static int rvContenido = 0x7f090397;

    public static int rvDetalle = 0x7f090398;

    public static int rvGrupo = 0x7f090399;

    public static int rvImagenes = 0x7f09039a;

    public static int rvIngredientes = 0x7f09039b;

    public static int rvLog = 0x7f09039c;

    public static int rvPerfiles = 0x7f09039d;

    public static int rvPlantilla = 0x7f09039e;

    public static int rvRedes = 0x7f09039f;

    public static int svContenido = 0x7f0903d8;

    public static int swLogin = 0x7f0903d9;

    public static int tbHerramientas = 0x7f0903e8;

    public static int tilContrasena2 = 0x7f0903f9;

    public static int tilContrasena3 = 0x7f0903fa;

    public static int tilDescripcion = 0x7f0903fb;

    public static int tilDescuento = 0x7f0903fc;

    public static int tilDireccion = 0x7f0903fd;

    public static int tilDonar = 0x7f0903fe;

    public static int tilEdicionComentario = 0x7f0903ff;

    public static int tilEdicionComplemento1 = 0x7f090400;

    public static int tilEdicionComplemento2 = 0x7f090401;

    public static int tilEdicionComplemento3 = 0x7f090402;

    public static int tilEdicionDescripcion = 0x7f090403;

    public static int tilEdicionImagen = 0x7f090404;

    public static int tilEdicionNombre = 0x7f090405;

    public static int tilEdicionValor = 0x7f090406;

    public static int tilId = 0x7f090407;

    public static int tilIdPerfil = 0x7f090408;

    public static int tilNombre = 0x7f090409;

    public static int tilPrecio = 0x7f09040a;

    public static int tilPublicacion1 = 0x7f09040b;

    public static int tilPublicacion2 = 0x7f09040c;

    public static int tilPublicacion3 = 0x7f09040d;

    public static int tilPublicacion4 = 0x7f09040e;

    public static int tilPublicacion5 = 0x7f09040f;

    public static int tilUbicacion = 0x7f090410;

    public static int tlCarritoCliente = 0x7f090415;

    public static int tlCarritoTotal = 0x7f090416;

    public static int tlCatalago = 0x7f090417;

    public static int tlContenido = 0x7f090418;

    public static int tlJuegoTabla = 0x7f090419;

    public static int tlPedido = 0x7f09041a;

    public static int tlPedidoDetalleCliente = 0x7f09041b;

    public static int tlPedidoDetalleTotal = 0x7f09041c;

    public static int tlPestanas = 0x7f09041d;

    public static int trCliente = 0x7f090422;

    public static int trDireccion = 0x7f090423;

    public static int trEmpaquetado = 0x7f090424;

    public static int trNota = 0x7f090425;

    public static int trOpcion0 = 0x7f090426;

    public static int trOpcion1 = 0x7f090427;

    public static int trOpcion2 = 0x7f090428;

    public static int trPagoCon = 0x7f090429;

    public static int trSurtido = 0x7f09042a;

    public static int txtActualizar = 0x7f090436;

    public static int txtAgregar = 0x7f090437;

    public static int txtAmazon = 0x7f090438;

    public static int txtBuscar = 0x7f090439;

    public static int txtCantidad = 0x7f09043a;

    public static int txtClicPublicidad = 0x7f09043b;

    public static int txtCodigo = 0x7f09043c;

    public static int txtComentarios = 0x7f09043d;

    public static int txtCopiar = 0x7f09043e;

    public static int txtCorreo = 0x7f09043f;

    public static int txtCostoServicio = 0x7f090440;

    public static int txtDeposito = 0x7f090441;

    public static int txtDescripcion = 0x7f090442;

    public static int txtDescuento = 0x7f090443;

    public static int txtDesplazamiento = 0x7f090444;

    public static int txtDidiFood = 0x7f090445;

    public static int txtDireccion = 0x7f090446;

    public static int txtDonar = 0x7f090447;

    public static int txtEdicionComentario = 0x7f090448;

    public static int txtEdicionComplemento1 = 0x7f090449;

    public static int txtEdicionComplemento2 = 0x7f09044a;

    public static int txtEdicionComplemento3 = 0x7f09044b;

    public static int txtEdicionDescripcion = 0x7f09044c;

    public static int txtEdicionImagen = 0x7f09044d;

    public static int txtEdicionNombre = 0x7f09044e;

    public static int txtEdicionValor = 0x7f09044f;

    public static int txtEfectivo = 0x7f090450;

    public static int txtEliminar = 0x7f090451;

    public static int txtGuardar = 0x7f090452;

    public static int txtGuardarContacto = 0x7f090453;

    public static int txtGuardarNombre = 0x7f090454;

    public static int txtHoraFinal1 = 0x7f090455;

    public static int txtHoraFinal2 = 0x7f090456;

    public static int txtHoraFinal3 = 0x7f090457;

    public static int txtHoraFinal4 = 0x7f090458;

    public static int txtHoraFinal5 = 0x7f090459;

    public static int txtHoraFinal6 = 0x7f09045a;

    public static int txtHoraFinal7 = 0x7f09045b;

    public static int txtHoraInicial1 = 0x7f09045c;

    public static int txtHoraInicial2 = 0x7f09045d;

    public static int txtHoraInicial3 = 0x7f09045e;

    public static int txtHoraInicial4 = 0x7f09045f;

    public static int txtHoraInicial5 = 0x7f090460;

    public static int txtHoraInicial6 = 0x7f090461;

    public static int txtHoraInicial7 = 0x7f090462;

    public static int txtId = 0x7f090463;

    public static int txtIdPerfil = 0x7f090464;

    public static int txtImagen = 0x7f090465;

    public static int txtLink = 0x7f090466;

    public static int txtMensaje = 0x7f090467;

    public static int txtMercadoLibre = 0x7f090468;

    public static int txtNombre = 0x7f090469;

    public static int txtNota = 0x7f09046a;

    public static int txtOtraTienda = 0x7f09046b;

    public static int txtOtro = 0x7f09046c;

    public static int txtPagoCon = 0x7f09046d;

    public static int txtParaLlevar = 0x7f09046e;

    public static int txtPlantilla = 0x7f09046f;

    public static int txtPrecio = 0x7f090470;

    public static int txtPublicacion = 0x7f090471;

    public static int txtPublicacion1 = 0x7f090472;

    public static int txtPublicacion2 = 0x7f090473;

    public static int txtPublicacion3 = 0x7f090474;

    public static int txtPublicacion4 = 0x7f090475;

    public static int txtPublicacion5 = 0x7f090476;

    public static int txtPublicar = 0x7f090477;

    public static int txtRappi = 0x7f090478;

    public static int txtRedSocial1 = 0x7f090479;

    public static int txtRedSocial10 = 0x7f09047a;

    public static int txtRedSocial11 = 0x7f09047b;

    public static int txtRedSocial12 = 0x7f09047c;

    public static int txtRedSocial13 = 0x7f09047d;

    public static int txtRedSocial14 = 0x7f09047e;

    public static int txtRedSocial15 = 0x7f09047f;

    public static int txtRedSocial2 = 0x7f090480;

    public static int txtRedSocial3 = 0x7f090481;

    public static int txtRedSocial4 = 0x7f090482;

    public static int txtRedSocial5 = 0x7f090483;

    public static int txtRedSocial6 = 0x7f090484;

    public static int txtRedSocial7 = 0x7f090485;

    public static int txtRedSocial8 = 0x7f090486;

    public static int txtRedSocial9 = 0x7f090487;

    public static int txtServicio = 0x7f090488;

    public static int txtSurtido = 0x7f090489;

    public static int txtTarjeta = 0x7f09048a;

    public static int txtTelefono = 0x7f09048b;

    public static int txtTransferencia = 0x7f09048c;

    public static int txtUberEats = 0x7f09048d;

    public static int txtUbicacion = 0x7f09048e;

    public static int txtWhatsApp = 0x7f09048f;

    public static int txtWhattApp = 0x7f090490;

    public static int vpCatalago = 0x7f09049d;

    public static int vpPagina2 = 0x7f09049e;

    public static int vpPaginaContenedor = 0x7f09049f;

    public static int vpPaginaContenedor2 = 0x7f0904a0;

    public static int wvContenido = 0x7f0904a7;

    public static int wvDetalle = 0x7f0904a8;

    private id() {}
  }

  public static final class layout {
    public static int a_actualizar = 0x7f0c0000;

    public static int a_agregar = 0x7f0c0001;

    public static int a_bienvenida = 0x7f0c0002;

    public static int a_carrito = 0x7f0c0003;

    public static int a_detalle = 0x7f0c0004;

    public static int a_edicion = 0x7f0c0005;

    public static int a_edicion_lista = 0x7f0c0006;

    public static int a_generico = 0x7f0c0007;

    public static int a_grupo = 0x7f0c0008;

    public static int a_inicio = 0x7f0c0009;

    public static int a_juego = 0x7f0c000a;

    public static int a_log = 0x7f0c000b;

    public static int a_login = 0x7f0c000c;

    public static int a_main = 0x7f0c000d;

    public static int a_pedido_detalle = 0x7f0c000e;

    public static int a_perfil = 0x7f0c000f;

    public static int a_precarga = 0x7f0c0010;

    public static int a_publicidad = 0x7f0c0011;

    public static int a_sincronizar = 0x7f0c0012;

    public static int banner_red_social = 0x7f0c0030;

    public static int d_acerca_1 = 0x7f0c0034;

    public static int d_acerca_2 = 0x7f0c0035;

    public static int d_agregar = 0x7f0c0036;

    public static int d_ajustes = 0x7f0c0037;

    public static int d_ajustes_cancion = 0x7f0c0038;

    public static int d_ajustes_catalago = 0x7f0c0039;

    public static int d_ajustes_postal = 0x7f0c003a;

    public static int d_buscar = 0x7f0c003b;

    public static int d_buscar_url = 0x7f0c003c;

    public static int d_cambio_clave = 0x7f0c003d;

    public static int d_cambio_posicion = 0x7f0c003e;

    public static int d_catalago = 0x7f0c003f;

    public static int d_codigo = 0x7f0c0040;

    public static int d_comentario = 0x7f0c0041;

    public static int d_comprar = 0x7f0c0042;

    public static int d_contactar = 0x7f0c0043;

    public static int d_contenido_detalle = 0x7f0c0044;

    public static int d_detalle = 0x7f0c0045;

    public static int d_editar = 0x7f0c0046;

    public static int d_eliminar_cuenta = 0x7f0c0047;

    public static int d_filtrar = 0x7f0c0048;

    public static int d_forma_pago = 0x7f0c0049;

    public static int d_imagenes = 0x7f0c004a;

    public static int d_juego_ajustes = 0x7f0c004b;

    public static int d_juego_mensaje = 0x7f0c004c;

    public static int d_juego_menu = 0x7f0c004d;

    public static int d_lista_guardar = 0x7f0c004e;

    public static int d_log = 0x7f0c004f;

    public static int d_mensaje = 0x7f0c0050;

    public static int d_opcion_editor = 0x7f0c0051;

    public static int d_opcion_imagen = 0x7f0c0052;

    public static int d_opinion = 0x7f0c0053;

    public static int d_otra_oportunidad = 0x7f0c0054;

    public static int d_pedir_por_whatsapp = 0x7f0c0055;

    public static int d_publicacion = 0x7f0c0056;

    public static int d_red_social = 0x7f0c0057;

    public static int d_servicio = 0x7f0c0058;

    public static int d_sesion = 0x7f0c0059;

    public static int d_tiendas = 0x7f0c005a;

    public static int d_tipo_archivo = 0x7f0c005b;

    public static int d_tipo_promocion = 0x7f0c005c;

    public static int f_actualizar = 0x7f0c006c;

    public static int f_agregar = 0x7f0c006d;

    public static int f_bienvenida = 0x7f0c006e;

    public static int f_carrito_cliente = 0x7f0c006f;

    public static int f_carrito_total = 0x7f0c0070;

    public static int f_cliente_total_carrito = 0x7f0c0071;

    public static int f_cuenta = 0x7f0c0072;

    public static int f_dialogo_banner = 0x7f0c0073;

    public static int f_dialogo_encabezado = 0x7f0c0074;

    public static int f_dialogo_pie = 0x7f0c0075;

    public static int f_edicion_contenido = 0x7f0c0076;

    public static int f_edicion_contenido_detalle = 0x7f0c0077;

    public static int f_edicion_horario = 0x7f0c0078;

    public static int f_edicion_perfil = 0x7f0c0079;

    public static int f_edicion_perfil_configuracion = 0x7f0c007a;

    public static int f_edicion_perfil_red_social = 0x7f0c007b;

    public static int f_edicion_publicidad = 0x7f0c007c;

    public static int f_inicio_encabezado = 0x7f0c007d;

    public static int f_inicio_menu = 0x7f0c007e;

    public static int f_juego = 0x7f0c007f;

    public static int f_juego_encabezado = 0x7f0c0080;

    public static int f_juego_imagen = 0x7f0c0081;

    public static int f_juego_pie = 0x7f0c0082;

    public static int f_juego_tabla = 0x7f0c0083;

    public static int f_login = 0x7f0c0084;

    public static int f_menu_catalago = 0x7f0c0085;

    public static int f_menu_edicion = 0x7f0c0086;

    public static int f_menu_jugar = 0x7f0c0087;

    public static int f_menu_jugar_encabezado = 0x7f0c0088;

    public static int f_pagina_contenido = 0x7f0c0089;

    public static int f_pedido_detalle_cliente = 0x7f0c008a;

    public static int f_pedido_detalle_total = 0x7f0c008b;

    public static int f_pedido_estatus = 0x7f0c008c;

    public static int f_precarga_encabezado = 0x7f0c008d;

    public static int f_precarga_menu = 0x7f0c008e;

    public static int f_puntuacion = 0x7f0c008f;

    public static int f_rompecabezas = 0x7f0c0090;

    public static int f_total_carrito = 0x7f0c0091;

    public static int i_aplicacion = 0x7f0c0092;

    public static int i_aplicacion_detalle = 0x7f0c0093;

    public static int i_carrito = 0x7f0c0094;

    public static int i_catalago = 0x7f0c0095;

    public static int i_cliente_pedido_detalle = 0x7f0c0096;

    public static int i_contenido_d1 = 0x7f0c0097;

    public static int i_contenido_d10 = 0x7f0c0098;

    public static int i_contenido_d2 = 0x7f0c0099;

    public static int i_contenido_d3 = 0x7f0c009a;

    public static int i_contenido_d4 = 0x7f0c009b;

    public static int i_contenido_d5 = 0x7f0c009c;

    public static int i_contenido_d6 = 0x7f0c009d;

    public static int i_contenido_d7 = 0x7f0c009e;

    public static int i_contenido_d8 = 0x7f0c009f;

    public static int i_contenido_d9 = 0x7f0c00a0;

    public static int i_contenido_informacion = 0x7f0c00a1;

    public static int i_contenido_informacion_v = 0x7f0c00a2;

    public static int i_contenido_ingrediente = 0x7f0c00a3;

    public static int i_contenido_nuevo = 0x7f0c00a4;

    public static int i_contenido_opinion = 0x7f0c00a5;

    public static int i_contenido_opinion_d3 = 0x7f0c00a6;

    public static int i_detalle = 0x7f0c00a7;

    public static int i_edicion = 0x7f0c00a8;

    public static int i_edicion_lista = 0x7f0c00a9;

    public static int i_editor = 0x7f0c00aa;

    public static int i_imagen = 0x7f0c00ab;

    public static int i_integrante_grupo = 0x7f0c00ac;

    public static int i_log = 0x7f0c00ad;

    public static int i_log_detalle = 0x7f0c00ae;

    public static int i_multimedia = 0x7f0c00af;

    public static int i_notificacion = 0x7f0c00b0;

    public static int i_pedido = 0x7f0c00b1;

    public static int i_pedido_detalle = 0x7f0c00b2;

    public static int i_pedido_historico = 0x7f0c00b3;

    public static int i_perfil = 0x7f0c00b4;

    public static int i_plantilla = 0x7f0c00b5;

    public static int i_publicidad = 0x7f0c00b6;

    public static int i_red_social = 0x7f0c00b7;

    public static int i_servicio = 0x7f0c00b8;

    public static int i_servicio_detalle = 0x7f0c00b9;

    public static int i_tdd_00_normal = 0x7f0c00ba;

    public static int i_tdd_01_articulo = 0x7f0c00bb;

    public static int i_tdd_02_cancionero = 0x7f0c00bc;

    public static int i_tdd_03_contacto = 0x7f0c00bd;

    public static int i_tdd_04_descarga = 0x7f0c00be;

    public static int i_tdd_05_dialogo = 0x7f0c00bf;

    public static int i_tdd_06_formulario = 0x7f0c00c0;

    public static int i_tdd_07_horario = 0x7f0c00c1;

    public static int i_tdd_08_link = 0x7f0c00c2;

    public static int i_tdd_09_lista = 0x7f0c00c3;

    public static int i_tdd_10_listado = 0x7f0c00c4;

    public static int i_tdd_11_menu = 0x7f0c00c5;

    public static int i_tdd_12_receta = 0x7f0c00c6;

    public static int i_tdd_13_tabla = 0x7f0c00c7;

    public static int i_tdd_14_tienda = 0x7f0c00c8;

    public static int i_tdd_15_titulo = 0x7f0c00c9;

    public static int i_tdd_16_tarea = 0x7f0c00ca;

    public static int i_tdd_17_postal = 0x7f0c00cb;

    public static int i_tdd_18_catalago = 0x7f0c00cc;

    public static int i_tdd_19_html = 0x7f0c00cd;

    public static int i_tienda = 0x7f0c00ce;

    public static int i_tipo_archivo = 0x7f0c00cf;

    public static int i_usuario = 0x7f0c00d0;

    public static int lista_catalago = 0x7f0c00d3;

    public static int lista_item = 0x7f0c00d4;

    public static int lista_item_detalle = 0x7f0c00d5;

    public static int navegacion = 0x7f0c0109;

    public static int p_ayuda = 0x7f0c011a;

    public static int p_bloqueado = 0x7f0c011b;

    public static int p_filtros = 0x7f0c011c;

    public static int p_flechas = 0x7f0c011d;

    public static int publicidad_banner = 0x7f0c011e;

    public static int publicidad_interticial = 0x7f0c011f;

    private layout() {}
  }

  public static final class menu {
    public static int m_contenido = 0x7f0e0000;

    public static int m_detalle = 0x7f0e0001;

    public static int m_detalle_pedido = 0x7f0e0002;

    public static int m_edicion = 0x7f0e0003;

    public static int m_edicion_contenido = 0x7f0e0004;

    public static int m_edicion_detalle = 0x7f0e0005;

    public static int m_edicion_lista = 0x7f0e0006;

    public static int m_grupo = 0x7f0e0007;

    public static int m_nav_contenido = 0x7f0e0008;

    public static int m_nav_perfiles = 0x7f0e0009;

    public static int m_perfil_pedido = 0x7f0e000a;

    public static int m_perfiles = 0x7f0e000b;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class raw {
    public static int carta = 0x7f110000;

    public static int catalago = 0x7f110001;

    public static int clic = 0x7f110002;

    public static int derrota = 0x7f110003;

    public static int error = 0x7f110004;

    public static int fondo = 0x7f110006;

    public static int notification = 0x7f110007;

    public static int pulsar = 0x7f110008;

    public static int victoria = 0x7f110009;

    private raw() {}
  }

  public static final class string {
    public static int abc = 0x7f120000;

    public static int abierto_no_si = 0x7f12001c;

    public static int abriendo_aplicacion = 0x7f12001d;

    public static int abrir = 0x7f12001e;

    public static int abrir_error = 0x7f12001f;

    public static int aceptar = 0x7f120020;

    public static int acepto = 0x7f120021;

    public static int acerca = 0x7f120022;

    public static int acerca_texto = 0x7f120023;

    public static int acordes = 0x7f120024;

    public static int actualizado = 0x7f120025;

    public static int actualizando = 0x7f120026;

    public static int actualizar_cuenta_pregunta = 0x7f120027;

    public static int actualizar_exito = 0x7f120028;

    public static int administrador = 0x7f120029;

    public static int admob_pub_banner = 0x7f12002a;

    public static int admob_pub_bonifi = 0x7f12002b;

    public static int admob_pub_carga = 0x7f12002c;

    public static int admob_pub_inster = 0x7f12002d;

    public static int admob_pub_inster_b = 0x7f12002e;

    public static int admob_pub_nativo = 0x7f12002f;

    public static int agrear_nuevo_usuario = 0x7f120030;

    public static int agregar = 0x7f120031;

    public static int agregar_a = 0x7f120032;

    public static int agregar_comentarios = 0x7f120033;

    public static int ajustes = 0x7f120034;

    public static int amazon = 0x7f120035;

    public static int anexos = 0x7f120037;

    public static int animacion = 0x7f120038;

    public static int antes = 0x7f120039;

    public static int antiguo = 0x7f12003a;

    public static int aparece_en = 0x7f12003b;

    public static int apellido = 0x7f12003c;

    public static int aplicacion_desarrollada = 0x7f12003d;

    public static int aplicacion_no_encontrada = 0x7f12003e;

    public static int aplicaciones = 0x7f12003f;

    public static int app_codigo = 0x7f120040;

    public static int app_editor = 0x7f120041;

    public static int app_name = 0x7f120042;

    public static int app_pruebas = 0x7f120043;

    public static int app_version = 0x7f120044;

    public static int aprederemos = 0x7f120046;

    public static int aprobado = 0x7f120047;

    public static int aprobar = 0x7f120048;

    public static int aprobar_pregunta = 0x7f120049;

    public static int archivo = 0x7f12004a;

    public static int asignado_a = 0x7f12004b;

    public static int atras = 0x7f12004c;

    public static int audio = 0x7f12004d;

    public static int audio_detenido = 0x7f12004e;

    public static int autor = 0x7f12004f;

    public static int avances = 0x7f120050;

    public static int aventura_terminada = 0x7f120051;

    public static int ayuda = 0x7f120052;

    public static int ayuda_publicacion = 0x7f120053;

    public static int base = 0x7f120054;

    public static int bd_nombre = 0x7f120055;

    public static int bd_version = 0x7f120056;

    public static int bienvenido = 0x7f120057;

    public static int bloqueado = 0x7f120058;

    public static int bloquedo_descripcion = 0x7f120059;

    public static int bolsa = 0x7f12005a;

    public static int borrar = 0x7f12005b;

    public static int borrar_log = 0x7f12005c;

    public static int buscados = 0x7f120063;

    public static int buscar = 0x7f120064;

    public static int buscar_nombre = 0x7f120065;

    public static int busqueda_reciente = 0x7f120066;

    public static int busquedas = 0x7f120067;

    public static int calendario = 0x7f120068;

    public static int cambiar = 0x7f120070;

    public static int cambiar_clave = 0x7f120071;

    public static int cambiar_estatus = 0x7f120072;

    public static int campo_obligatorio = 0x7f120073;

    public static int campos_requeridos = 0x7f120074;

    public static int cancelado = 0x7f120075;

    public static int cancelado_usuario = 0x7f120076;

    public static int cancelar = 0x7f120077;

    public static int cancelar_pedido_pregunta = 0x7f120078;

    public static int cant = 0x7f120079;

    public static int cantidad = 0x7f12007a;

    public static int cantidad_disponible = 0x7f12007b;

    public static int caracteristicas = 0x7f12007c;

    public static int carrito = 0x7f12007d;

    public static int carrito_pregunta = 0x7f12007e;

    public static int carrito_vacio = 0x7f12007f;

    public static int cartas = 0x7f120080;

    public static int catalago = 0x7f120081;

    public static int categoria = 0x7f120082;

    public static int ceros = 0x7f120083;

    public static int cerrado = 0x7f120084;

    public static int cerrar = 0x7f120085;

    public static int cerrar_sesion = 0x7f120086;

    public static int cerrar_sesion_pregunta = 0x7f120087;

    public static int clasificacion = 0x7f12008b;

    public static int claves_iguales = 0x7f12008c;

    public static int claves_incorrecta = 0x7f12008d;

    public static int clic_cambiar_imagen = 0x7f12008f;

    public static int clic_contestar = 0x7f120090;

    public static int clic_para_ver = 0x7f120091;

    public static int clics = 0x7f120092;

    public static int cliente = 0x7f120093;

    public static int cliente_nuevo = 0x7f120094;

    public static int codigo = 0x7f120095;

    public static int color_acento = 0x7f120096;

    public static int color_icono = 0x7f120097;

    public static int color_primario = 0x7f120098;

    public static int combiar_posicion = 0x7f120099;

    public static int comentarios = 0x7f12009a;

    public static int comentarios_personales = 0x7f12009b;

    public static int compartir = 0x7f1200ae;

    public static int completo = 0x7f1200af;

    public static int comprar = 0x7f1200b0;

    public static int compras = 0x7f1200b1;

    public static int con_devolucion = 0x7f1200b2;

    public static int conexion_verificar = 0x7f1200b3;

    public static int configuracion = 0x7f1200b4;

    public static int contactanos = 0x7f1200b5;

    public static int contacto = 0x7f1200b6;

    public static int contadores = 0x7f1200b7;

    public static int contenido = 0x7f1200b8;

    public static int contenido_lista = 0x7f1200b9;

    public static int contenido_logo = 0x7f1200ba;

    public static int contenido_venta = 0x7f1200bb;

    public static int coordinador = 0x7f1200bc;

    public static int copiar_descripcion = 0x7f1200bd;

    public static int corregir = 0x7f1200bf;

    public static int correo = 0x7f1200c0;

    public static int correo_prueba = 0x7f1200c1;

    public static int costo = 0x7f1200c2;

    public static int costo_extra = 0x7f1200c3;

    public static int costo_variable = 0x7f1200c4;

    public static int costo_variable_desechable = 0x7f1200c5;

    public static int costo_variable_servicio = 0x7f1200c6;

    public static int costos = 0x7f1200c7;

    public static int creaciones = 0x7f1200c8;

    public static int creando_cuenta = 0x7f1200c9;

    public static int crear_copia = 0x7f1200ca;

    public static int crear_nueva_lista = 0x7f1200cb;

    public static int crear_nueva_lista_desc = 0x7f1200cc;

    public static int crear_postal = 0x7f1200cd;

    public static int crear_postal_descripcion = 0x7f1200ce;

    public static int cuenta_descripcion = 0x7f1200cf;

    public static int cuenta_usuario = 0x7f1200d0;

    public static int datos_entrega = 0x7f1200d1;

    public static int datos_requeridos = 0x7f1200d2;

    public static int decoracion = 0x7f1200d3;

    public static int decoraciones = 0x7f1200d4;

    public static int demo = 0x7f1200d5;

    public static int demo_mensaje = 0x7f1200d6;

    public static int demostracion = 0x7f1200d7;

    public static int deposito = 0x7f1200d8;

    public static int desarrollo = 0x7f1200d9;

    public static int desbloqueables = 0x7f1200da;

    public static int desc = 0x7f1200db;

    public static int descargados = 0x7f1200dc;

    public static int descargar = 0x7f1200dd;

    public static int descargar_aplicacion = 0x7f1200de;

    public static int descargar_pregunta = 0x7f1200df;

    public static int desconocido = 0x7f1200e0;

    public static int descripcion = 0x7f1200e1;

    public static int descuento = 0x7f1200e2;

    public static int desechables = 0x7f1200e3;

    public static int desglose_toal = 0x7f1200e4;

    public static int desplazamiento = 0x7f1200e5;

    public static int despues = 0x7f1200e6;

    public static int destino = 0x7f1200e7;

    public static int detalle = 0x7f1200e8;

    public static int devolucion_parcial = 0x7f1200e9;

    public static int devolucion_total = 0x7f1200ea;

    public static int dia = 0x7f1200eb;

    public static int didi_food = 0x7f1200ec;

    public static int dificil = 0x7f1200ed;

    public static int dificultadad_desbloqueada = 0x7f1200ee;

    public static int dinero = 0x7f1200ef;

    public static int direccion = 0x7f1200f0;

    public static int diseno = 0x7f1200f1;

    public static int domingo = 0x7f1200f2;

    public static int donar = 0x7f1200f3;

    public static int editable = 0x7f1200f4;

    public static int editar = 0x7f1200f5;

    public static int editar_descripcion = 0x7f1200f6;

    public static int editor = 0x7f1200f7;

    public static int efectivo = 0x7f1200f8;

    public static int el_sarmiento = 0x7f1200f9;

    public static int elegir_archivo = 0x7f1200fa;

    public static int elegir_categoria = 0x7f1200fb;

    public static int elegir_costo = 0x7f1200fc;

    public static int elegir_fondo = 0x7f1200fd;

    public static int elegir_imagen = 0x7f1200fe;

    public static int elegir_lugar = 0x7f1200ff;

    public static int elegir_opcion = 0x7f120100;

    public static int elegir_opcion_para_continuar = 0x7f120101;

    public static int elegir_oracion = 0x7f120102;

    public static int elegir_publicacion = 0x7f120103;

    public static int elegir_responsable = 0x7f120104;

    public static int eliminado = 0x7f120105;

    public static int eliminado_exito = 0x7f120106;

    public static int eliminar = 0x7f120107;

    public static int eliminar_cuenta = 0x7f120108;

    public static int eliminar_cuenta_descripcion = 0x7f120109;

    public static int eliminar_cuenta_pregunta = 0x7f12010a;

    public static int eliminar_detalle = 0x7f12010b;

    public static int eliminar_pregunta = 0x7f12010c;

    public static int eliminar_usuario_pregunta = 0x7f12010d;

    public static int email = 0x7f12010e;

    public static int empaquedato = 0x7f12010f;

    public static int empezar_nuevo = 0x7f120110;

    public static int en_camino = 0x7f120111;

    public static int en_proceso = 0x7f120112;

    public static int en_uso = 0x7f120113;

    public static int energia = 0x7f120114;

    public static int entregado = 0x7f120115;

    public static int entregar_en = 0x7f120116;

    public static int enviar = 0x7f120117;

    public static int envio = 0x7f120118;

    public static int error = 0x7f120119;

    public static int error_10digitos = 0x7f12011a;

    public static int error_correo = 0x7f12011c;

    public static int error_guardar = 0x7f12011d;

    public static int error_nulo = 0x7f12011f;

    public static int escribir_cantidad_dinero = 0x7f120120;

    public static int escribir_nota = 0x7f120121;

    public static int espacios_necesarios = 0x7f120122;

    public static int estado_actual = 0x7f120123;

    public static int estado_envio = 0x7f120124;

    public static int estado_pedido = 0x7f120125;

    public static int excepcion_consulta = 0x7f120126;

    public static int existencias = 0x7f120127;

    public static int exito_guardar = 0x7f120128;

    public static int facebook = 0x7f12012c;

    public static int facil = 0x7f12012d;

    public static int favorito_texto = 0x7f120131;

    public static int favoritos = 0x7f120132;

    public static int fecha = 0x7f120134;

    public static int fecha_final = 0x7f120135;

    public static int fecha_inicial = 0x7f120136;

    public static int filtrar = 0x7f120137;

    public static int filtro = 0x7f120138;

    public static int fin = 0x7f120139;

    public static int fondo = 0x7f12013a;

    public static int fondos = 0x7f12013b;

    public static int forma_pago = 0x7f12013c;

    public static int formato_Seleccion = 0x7f12013d;

    public static int formato_abre = 0x7f12013e;

    public static int formato_abre_2 = 0x7f12013f;

    public static int formato_asterisco = 0x7f120140;

    public static int formato_busca_objetos = 0x7f120141;

    public static int formato_decuento = 0x7f120142;

    public static int formato_diagonal = 0x7f120143;

    public static int formato_dos_puntos = 0x7f120144;

    public static int formato_espacio = 0x7f120145;

    public static int formato_evita_obstaculos = 0x7f120146;

    public static int formato_ganaste_energia = 0x7f120147;

    public static int formato_ganaste_monedas = 0x7f120148;

    public static int formato_ganaste_puntos = 0x7f120149;

    public static int formato_mas = 0x7f12014a;

    public static int formato_menos = 0x7f12014b;

    public static int formato_nivel = 0x7f12014c;

    public static int formato_pagar = 0x7f12014d;

    public static int formato_parentesis = 0x7f12014e;

    public static int formato_tienda_monedas = 0x7f12014f;

    public static int formato_tienes_energia = 0x7f120150;

    public static int formato_tienes_monedas = 0x7f120151;

    public static int formato_tienes_puntos = 0x7f120152;

    public static int formato_tienes_tiempo = 0x7f120153;

    public static int formato_tienes_turnos = 0x7f120154;

    public static int formulario = 0x7f120155;

    public static int fundacion = 0x7f120156;

    public static int ganaste = 0x7f120157;

    public static int google_play = 0x7f120158;

    public static int gratis = 0x7f120159;

    public static int grupo = 0x7f12015a;

    public static int grupo_pregunta_unirse = 0x7f12015b;

    public static int guardar = 0x7f12015c;

    public static int guardar_contacto = 0x7f12015d;

    public static int guardar_pregunta = 0x7f12015e;

    public static int hora = 0x7f120160;

    public static int hora_aproximada = 0x7f120161;

    public static int hora_final = 0x7f120162;

    public static int hora_inicial = 0x7f120163;

    public static int horario = 0x7f120164;

    public static int horario_descripcion = 0x7f120165;

    public static int horas24 = 0x7f120166;

    public static int iconos = 0x7f120168;

    public static int id = 0x7f120169;

    public static int id_admob = 0x7f12016a;

    public static int id_app = 0x7f12016b;

    public static int id_perfil = 0x7f12016c;

    public static int idea = 0x7f12016d;

    public static int idea_1 = 0x7f12016e;

    public static int idea_descripcion = 0x7f12016f;

    public static int imagen = 0x7f120170;

    public static int imagenes = 0x7f120171;

    public static int imagenes_camara = 0x7f120172;

    public static int imagenes_galeria = 0x7f120173;

    public static int imagenes_predisenadas = 0x7f120174;

    public static int imagenes_subidas = 0x7f120175;

    public static int imparte = 0x7f120176;

    public static int incompleto = 0x7f120177;

    public static int informacion = 0x7f120178;

    public static int informacion_enviada = 0x7f120179;

    public static int ingredientes = 0x7f12017a;

    public static int instagram = 0x7f12017b;

    public static int integrante = 0x7f12017c;

    public static int integrantes = 0x7f12017d;

    public static int juego_cancelado = 0x7f12017f;

    public static int juego_desbloqueado = 0x7f120180;

    public static int juego_memoria = 0x7f120181;

    public static int juegos = 0x7f120182;

    public static int jueves = 0x7f120183;

    public static int jugar = 0x7f120184;

    public static int leer_mas = 0x7f120185;

    public static int letra = 0x7f120186;

    public static int letra_icono = 0x7f120187;

    public static int limites = 0x7f120188;

    public static int link = 0x7f120189;

    public static int linkedin = 0x7f12018a;

    public static int lista = 0x7f12018b;

    public static int listas = 0x7f12018c;

    public static int log = 0x7f12018d;

    public static int login = 0x7f12018e;

    public static int login_pregunta = 0x7f12018f;

    public static int logo = 0x7f120190;

    public static int logro_alcanzado = 0x7f120191;

    public static int logros = 0x7f120192;

    public static int lugar = 0x7f120193;

    public static int lunes = 0x7f120194;

    public static int marcas = 0x7f1201a5;

    public static int marco = 0x7f1201a6;

    public static int marcos = 0x7f1201a7;

    public static int martes = 0x7f1201a8;

    public static int mas = 0x7f1201a9;

    public static int mas_configuraciones = 0x7f1201aa;

    public static int mas_monedas = 0x7f1201ab;

    public static int megusta = 0x7f1201c2;

    public static int menos_configuraciones = 0x7f1201c3;

    public static int mensaje = 0x7f1201c4;

    public static int menu = 0x7f1201c5;

    public static int menu_descripcion = 0x7f1201c6;

    public static int mercado_libre = 0x7f1201c7;

    public static int mi_comentario = 0x7f1201c8;

    public static int mi_comentario_sobre = 0x7f1201c9;

    public static int mi_cuenta = 0x7f1201ca;

    public static int mi_perfil = 0x7f1201cb;

    public static int miercoles = 0x7f1201cc;

    public static int minutos = 0x7f1201cd;

    public static int modificar = 0x7f1201ce;

    public static int monedas = 0x7f1201cf;

    public static int monedas_necesarias = 0x7f1201d0;

    public static int monto_exacto = 0x7f1201d1;

    public static int mostrar = 0x7f1201d2;

    public static int mover = 0x7f1201d3;

    public static int mover_a = 0x7f1201d4;

    public static int muy_facil = 0x7f120213;

    public static int nivel = 0x7f120217;

    public static int nivel_alcanzado = 0x7f120218;

    public static int nivel_no_superado = 0x7f120219;

    public static int nivel_superado = 0x7f12021a;

    public static int no = 0x7f12021b;

    public static int no_gracias = 0x7f12021c;

    public static int no_hay_detalle = 0x7f12021d;

    public static int no_hay_publicidad = 0x7f12021e;

    public static int no_hay_video = 0x7f12021f;

    public static int no_surtido = 0x7f120220;

    public static int nombre = 0x7f120221;

    public static int nombre_no_valido = 0x7f120222;

    public static int normal = 0x7f120223;

    public static int notas = 0x7f120224;

    public static int notificacion_enviada = 0x7f120225;

    public static int notificaciones = 0x7f120226;

    public static int novedades = 0x7f12022a;

    public static int nueva_publicidad = 0x7f12022b;

    public static int nuevo = 0x7f12022c;

    public static int nuevo_descripcion = 0x7f12022d;

    public static int nuevo_password = 0x7f12022e;

    public static int num0 = 0x7f12022f;

    public static int num3 = 0x7f120230;

    public static int num99 = 0x7f120231;

    public static int num999 = 0x7f120232;

    public static int objeto = 0x7f120233;

    public static int obligatorio = 0x7f120234;

    public static int off_line = 0x7f120235;

    public static int omitir = 0x7f12023e;

    public static int opcional = 0x7f12023f;

    public static int opinion = 0x7f120240;

    public static int opiniones = 0x7f120241;

    public static int optener_plantilla = 0x7f120242;

    public static int ordenar = 0x7f120243;

    public static int origen = 0x7f120244;

    public static int otra_app = 0x7f120245;

    public static int otro = 0x7f120246;

    public static int pagado = 0x7f120247;

    public static int pagado_pregunta = 0x7f120248;

    public static int pagar = 0x7f120249;

    public static int pagina_web = 0x7f12024a;

    public static int pago_con = 0x7f12024b;

    public static int para_llevar = 0x7f12024c;

    public static int parametro = 0x7f12024d;

    public static int password = 0x7f12024e;

    public static int pedido = 0x7f120254;

    public static int pedido_cancelado_usuario = 0x7f120255;

    public static int pedido_enviado = 0x7f120256;

    public static int pedido_pregunta = 0x7f120257;

    public static int pedido_surtido = 0x7f120258;

    public static int pedidos = 0x7f120259;

    public static int pedir = 0x7f12025a;

    public static int pedir_por_aplicacion = 0x7f12025b;

    public static int pedir_por_otra_app = 0x7f12025c;

    public static int pedir_por_otra_app_pregunta = 0x7f12025d;

    public static int pedir_por_whattsapp = 0x7f12025e;

    public static int pedir_por_whattsapp_pregunta = 0x7f12025f;

    public static int pedir_pregunta = 0x7f120260;

    public static int pendiente = 0x7f120261;

    public static int pendientes = 0x7f120262;

    public static int perfil = 0x7f120263;

    public static int perfiles = 0x7f120264;

    public static int pestana = 0x7f120265;

    public static int pestana_1 = 0x7f120266;

    public static int pestana_2 = 0x7f120267;

    public static int pestana_3 = 0x7f120268;

    public static int pestana_4 = 0x7f120269;

    public static int pestana_5 = 0x7f12026a;

    public static int piezas_comprar = 0x7f12026b;

    public static int piezas_descuento = 0x7f12026c;

    public static int plantilla_descripcion = 0x7f12026d;

    public static int politica = 0x7f12026e;

    public static int porcentaje = 0x7f12026f;

    public static int postal = 0x7f120270;

    public static int postales = 0x7f120271;

    public static int precio = 0x7f120272;

    public static int precio_descuento = 0x7f120273;

    public static int precio_simbolo = 0x7f120274;

    public static int pregunta = 0x7f120275;

    public static int pregunta_borrar_lista = 0x7f120276;

    public static int pregunta_borrar_oracion = 0x7f120277;

    public static int pregunta_editar_lista = 0x7f120278;

    public static int pregunta_empezar_nuevo = 0x7f120279;

    public static int pregunta_regresar = 0x7f12027a;

    public static int pregunta_salir = 0x7f12027b;

    public static int privilegios = 0x7f12027c;

    public static int producto_actualizado = 0x7f12027d;

    public static int producto_agregado = 0x7f12027e;

    public static int producto_descargado = 0x7f12027f;

    public static int producto_eliminado = 0x7f120280;

    public static int productos = 0x7f120281;

    public static int programado = 0x7f120282;

    public static int programar_recoleccion = 0x7f120283;

    public static int promocion = 0x7f120284;

    public static int promociones = 0x7f120285;

    public static int propio = 0x7f120286;

    public static int propios_articulo = 0x7f120287;

    public static int proximamente = 0x7f120288;

    public static int publicaciones = 0x7f120289;

    public static int publicar = 0x7f12028a;

    public static int publicar_pregunta = 0x7f12028b;

    public static int publicidad = 0x7f12028c;

    public static int publico = 0x7f12028d;

    public static int rappi = 0x7f12028e;

    public static int rechazado = 0x7f12028f;

    public static int rechazar = 0x7f120290;

    public static int recolecta = 0x7f120291;

    public static int recolectado = 0x7f120292;

    public static int recolectar = 0x7f120293;

    public static int recolectar_en = 0x7f120294;

    public static int recompensa = 0x7f120295;

    public static int recompensa_diaria = 0x7f120296;

    public static int recordar = 0x7f120297;

    public static int recuperar_texto = 0x7f120298;

    public static int red_social = 0x7f120299;

    public static int redes_sociales = 0x7f12029a;

    public static int reenviar = 0x7f12029b;

    public static int reenviar_pregunta = 0x7f12029c;

    public static int referencia = 0x7f12029d;

    public static int registrado = 0x7f12029e;

    public static int registrarse = 0x7f12029f;

    public static int registrate = 0x7f1202a0;

    public static int registro = 0x7f1202a1;

    public static int registro_descripcion = 0x7f1202a2;

    public static int registro_texto = 0x7f1202a3;

    public static int relacional = 0x7f1202a4;

    public static int reproduciendo_audio = 0x7f1202a5;

    public static int requisitos = 0x7f1202a6;

    public static int respuestas = 0x7f1202a7;

    public static int rompecabezas = 0x7f1202a8;

    public static int ruta_RSS = 0x7f1202a9;

    public static int ruta_amazon = 0x7f1202aa;

    public static int ruta_archivo = 0x7f1202ab;

    public static int ruta_audio = 0x7f1202ac;

    public static int ruta_didi_food = 0x7f1202ad;

    public static int ruta_donar = 0x7f1202ae;

    public static int ruta_facebook = 0x7f1202af;

    public static int ruta_google_play = 0x7f1202b0;

    public static int ruta_imagen = 0x7f1202b1;

    public static int ruta_instagram = 0x7f1202b2;

    public static int ruta_linkedin = 0x7f1202b3;

    public static int ruta_mercado_libre = 0x7f1202b4;

    public static int ruta_otra_red_social = 0x7f1202b5;

    public static int ruta_otra_tienda = 0x7f1202b6;

    public static int ruta_otro = 0x7f1202b7;

    public static int ruta_pagina_web = 0x7f1202b8;

    public static int ruta_rappi = 0x7f1202b9;

    public static int ruta_soundcloud = 0x7f1202ba;

    public static int ruta_spotify = 0x7f1202bb;

    public static int ruta_tiktok = 0x7f1202bc;

    public static int ruta_twitter = 0x7f1202bd;

    public static int ruta_uber_eats = 0x7f1202be;

    public static int ruta_ubicacion = 0x7f1202bf;

    public static int ruta_video = 0x7f1202c0;

    public static int ruta_youtube = 0x7f1202c1;

    public static int sabado = 0x7f1202c9;

    public static int salir = 0x7f1202ca;

    public static int segundos = 0x7f1202cf;

    public static int seleccion_correcta = 0x7f1202d0;

    public static int seleccion_incorrecta = 0x7f1202d1;

    public static int seleccione_cliente = 0x7f1202d2;

    public static int servicio = 0x7f1202d3;

    public static int servicio_domicilio = 0x7f1202d4;

    public static int servicios = 0x7f1202d5;

    public static int sesiones = 0x7f1202d6;

    public static int si = 0x7f1202d7;

    public static int siempre_abierto = 0x7f1202da;

    public static int siguenos = 0x7f1202db;

    public static int siguiente = 0x7f1202dc;

    public static int sin_imagen = 0x7f1202dd;

    public static int sin_internet = 0x7f1202de;

    public static int sin_plantilla = 0x7f1202df;

    public static int sin_respuesta = 0x7f1202e0;

    public static int sin_tiempo = 0x7f1202e1;

    public static int sin_turnos = 0x7f1202e2;

    public static int sincronizado = 0x7f1202e3;

    public static int sincronizado_error = 0x7f1202e4;

    public static int sincronizado_usuario = 0x7f1202e5;

    public static int sincronizando = 0x7f1202e6;

    public static int sincronizando_aplicacion = 0x7f1202e7;

    public static int sincronizar = 0x7f1202e8;

    public static int solicitud_pendiente = 0x7f1202e9;

    public static int sombra = 0x7f1202ea;

    public static int sonido = 0x7f1202eb;

    public static int sonido_fondo = 0x7f1202ec;

    public static int soundcloud = 0x7f1202ed;

    public static int spotify = 0x7f1202ee;

    public static int subcoordinador = 0x7f1202f0;

    public static int subtotal = 0x7f1202f1;

    public static int sugerencias = 0x7f1202f2;

    public static int surtido = 0x7f1202f3;

    public static int surtido_pregunta = 0x7f1202f4;

    public static int surtir = 0x7f1202f5;

    public static int tamano = 0x7f1202f6;

    public static int tarjeta = 0x7f1202f7;

    public static int te_falta_encontrar = 0x7f1202f8;

    public static int telefono = 0x7f1202f9;

    public static int tema = 0x7f1202fa;

    public static int terminada = 0x7f1202fb;

    public static int terminos = 0x7f1202fc;

    public static int texto = 0x7f1202fd;

    public static int tiempo_entrega = 0x7f1202fe;

    public static int tiempo_extra = 0x7f1202ff;

    public static int tienda = 0x7f120300;

    public static int tiktok = 0x7f120301;

    public static int tipo_componente = 0x7f120302;

    public static int tipo_contenido = 0x7f120303;

    public static int tipo_detalle = 0x7f120304;

    public static int tipo_entrega = 0x7f120305;

    public static int tipo_promocion = 0x7f120306;

    public static int titulo = 0x7f120307;

    public static int total = 0x7f120308;

    public static int transferencia = 0x7f120309;

    public static int turno_extra = 0x7f12030a;

    public static int twitter = 0x7f12030b;

    public static int uber_eats = 0x7f12030c;

    public static int ubicacion = 0x7f12030d;

    public static int unidad_medida = 0x7f12030e;

    public static int uno = 0x7f12030f;

    public static int url = 0x7f120310;

    public static int usar = 0x7f120311;

    public static int usuario = 0x7f120312;

    public static int usuario_demostracion = 0x7f120313;

    public static int usuario_error = 0x7f120314;

    public static int usuario_existe = 0x7f120315;

    public static int usuario_inactivo = 0x7f120316;

    public static int usuario_limitado = 0x7f120317;

    public static int usuario_no_logueado = 0x7f120318;

    public static int usuario_suspendido = 0x7f120319;

    public static int usuarios = 0x7f12031a;

    public static int validando_usuario = 0x7f12031b;

    public static int valorados = 0x7f12031c;

    public static int valorar = 0x7f12031d;

    public static int ver = 0x7f12031e;

    public static int ver_anuncio = 0x7f12031f;

    public static int ver_imagen_pregunta = 0x7f120320;

    public static int ver_indicaciones = 0x7f120321;

    public static int ver_mas = 0x7f120322;

    public static int ver_video = 0x7f120323;

    public static int ver_video_pregunta = 0x7f120324;

    public static int verificar_pago_entrega = 0x7f120325;

    public static int version_bd = 0x7f120326;

    public static int video = 0x7f120327;

    public static int viernes = 0x7f120328;

    public static int visible = 0x7f120329;

    public static int visible_para = 0x7f12032a;

    public static int visitante = 0x7f12032b;

    public static int vista_previa = 0x7f12032c;

    public static int visto = 0x7f12032d;

    public static int vistos = 0x7f12032e;

    public static int whatsapp = 0x7f120330;

    public static int youtube = 0x7f120331;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogTheme = 0x7f130002;

    public static int Amarillo100 = 0x7f130003;

    public static int Amarillo300 = 0x7f130004;

    public static int Amarillo500 = 0x7f130005;

    public static int Amarillo700 = 0x7f130006;

    public static int AmarilloIndigo100 = 0x7f130007;

    public static int AmarilloIndigo300 = 0x7f130008;

    public static int AmarilloIndigo500 = 0x7f130009;

    public static int AmarilloIndigo700 = 0x7f13000a;

    public static int AmarilloPupuraCian100 = 0x7f13000b;

    public static int AmarilloPupuraCian300 = 0x7f13000c;

    public static int AmarilloPupuraCian500 = 0x7f13000d;

    public static int AmarilloPupuraCian700 = 0x7f13000e;

    public static int AppTheme_CruzyGar = 0x7f130018;

    public static int AppTheme_DeliWingsBoca = 0x7f130019;

    public static int AppTheme_Editor = 0x7f13001a;

    public static int AppTheme_YesYes = 0x7f13001b;

    public static int Azul100 = 0x7f13001c;

    public static int Azul300 = 0x7f13001d;

    public static int Azul500 = 0x7f13001e;

    public static int Azul700 = 0x7f13001f;

    public static int AzulClaro100 = 0x7f130020;

    public static int AzulClaro300 = 0x7f130021;

    public static int AzulClaro500 = 0x7f130022;

    public static int AzulClaro700 = 0x7f130023;

    public static int AzulClaroAmarilloRosa100 = 0x7f130024;

    public static int AzulClaroAmarilloRosa300 = 0x7f130025;

    public static int AzulClaroAmarilloRosa500 = 0x7f130026;

    public static int AzulClaroAmarilloRosa700 = 0x7f130027;

    public static int AzulClaroNaranja100 = 0x7f130028;

    public static int AzulClaroNaranja300 = 0x7f130029;

    public static int AzulClaroNaranja500 = 0x7f13002a;

    public static int AzulClaroNaranja700 = 0x7f13002b;

    public static int AzulDorado100 = 0x7f13002c;

    public static int AzulDorado300 = 0x7f13002d;

    public static int AzulDorado500 = 0x7f13002e;

    public static int AzulDorado700 = 0x7f13002f;

    public static int AzulLimaRojo100 = 0x7f130030;

    public static int AzulLimaRojo300 = 0x7f130031;

    public static int AzulLimaRojo500 = 0x7f130032;

    public static int AzulLimaRojo700 = 0x7f130033;

    public static int Blanco700 = 0x7f130148;

    public static int BlancoAmarillo700 = 0x7f130149;

    public static int BlancoAmarilloIndigo700 = 0x7f13014a;

    public static int BlancoAzul700 = 0x7f13014b;

    public static int BlancoAzulClaro700 = 0x7f13014c;

    public static int BlancoAzulClaroNaranja700 = 0x7f13014d;

    public static int BlancoAzulDorado700 = 0x7f13014e;

    public static int BlancoCian700 = 0x7f13014f;

    public static int BlancoCianNaranjaOscuro700 = 0x7f130150;

    public static int BlancoDorado700 = 0x7f130151;

    public static int BlancoDoradoAzul700 = 0x7f130152;

    public static int BlancoGris700 = 0x7f130153;

    public static int BlancoGrisAzul700 = 0x7f130154;

    public static int BlancoGrisAzulGris700 = 0x7f130155;

    public static int BlancoGrisMarron700 = 0x7f130156;

    public static int BlancoIndigo700 = 0x7f130157;

    public static int BlancoIndigoAmarillo700 = 0x7f130158;

    public static int BlancoLima700 = 0x7f130159;

    public static int BlancoLimaMorado700 = 0x7f13015a;

    public static int BlancoMarron700 = 0x7f13015b;

    public static int BlancoMarronGrisAzul700 = 0x7f13015c;

    public static int BlancoMorado700 = 0x7f13015d;

    public static int BlancoMoradoLima700 = 0x7f13015e;

    public static int BlancoNaranja700 = 0x7f13015f;

    public static int BlancoNaranjaAzulClaro700 = 0x7f130160;

    public static int BlancoNaranjaOscuro700 = 0x7f130161;

    public static int BlancoNaranjaOscuroCian700 = 0x7f130162;

    public static int BlancoNegro700 = 0x7f130163;

    public static int BlancoNegroRojo700 = 0x7f130164;

    public static int BlancoPurpura700 = 0x7f130165;

    public static int BlancoPurpuraVerdeClaro700 = 0x7f130166;

    public static int BlancoRojo700 = 0x7f130167;

    public static int BlancoRojoTurquesa700 = 0x7f130168;

    public static int BlancoRosado700 = 0x7f130169;

    public static int BlancoRosadoVerde700 = 0x7f13016a;

    public static int BlancoTurquesa700 = 0x7f13016b;

    public static int BlancoTurquesaRojo700 = 0x7f13016c;

    public static int BlancoVerde700 = 0x7f13016d;

    public static int BlancoVerdeClaro700 = 0x7f13016e;

    public static int BlancoVerdeClaroPurpura700 = 0x7f13016f;

    public static int BlancoVerdeRosado700 = 0x7f130170;

    public static int CafeMiAlma = 0x7f130171;

    public static int Cian100 = 0x7f130175;

    public static int Cian300 = 0x7f130176;

    public static int Cian500 = 0x7f130177;

    public static int Cian700 = 0x7f130178;

    public static int CianDoradoPurpura100 = 0x7f130179;

    public static int CianDoradoPurpura300 = 0x7f13017a;

    public static int CianDoradoPurpura500 = 0x7f13017b;

    public static int CianDoradoPurpura700 = 0x7f13017c;

    public static int CianNaranjaOscuro100 = 0x7f13017d;

    public static int CianNaranjaOscuro300 = 0x7f13017e;

    public static int CianNaranjaOscuro500 = 0x7f13017f;

    public static int CianNaranjaOscuro700 = 0x7f130180;

    public static int Dorado100 = 0x7f130181;

    public static int Dorado300 = 0x7f130182;

    public static int Dorado500 = 0x7f130183;

    public static int Dorado700 = 0x7f130184;

    public static int DoradoAzul100 = 0x7f130185;

    public static int DoradoAzul300 = 0x7f130186;

    public static int DoradoAzul500 = 0x7f130187;

    public static int DoradoAzul700 = 0x7f130188;

    public static int DoradoMoradoTurquesa100 = 0x7f130189;

    public static int DoradoMoradoTurquesa300 = 0x7f13018a;

    public static int DoradoMoradoTurquesa500 = 0x7f13018b;

    public static int DoradoMoradoTurquesa700 = 0x7f13018c;

    public static int Gris100 = 0x7f13018d;

    public static int Gris300 = 0x7f13018e;

    public static int Gris500 = 0x7f13018f;

    public static int Gris700 = 0x7f130190;

    public static int GrisAzul100 = 0x7f130191;

    public static int GrisAzul300 = 0x7f130192;

    public static int GrisAzul500 = 0x7f130193;

    public static int GrisAzul700 = 0x7f130194;

    public static int GrisAzulGris100 = 0x7f130195;

    public static int GrisAzulGris300 = 0x7f130196;

    public static int GrisAzulGris500 = 0x7f130197;

    public static int GrisAzulGris700 = 0x7f130198;

    public static int GrisAzulMarronGris100 = 0x7f130199;

    public static int GrisAzulMarronGris300 = 0x7f13019a;

    public static int GrisAzulMarronGris500 = 0x7f13019b;

    public static int GrisAzulMarronGris700 = 0x7f13019c;

    public static int GrisGrisAzulMarron100 = 0x7f13019d;

    public static int GrisGrisAzulMarron300 = 0x7f13019e;

    public static int GrisGrisAzulMarron500 = 0x7f13019f;

    public static int GrisGrisAzulMarron700 = 0x7f1301a0;

    public static int GrisMarron100 = 0x7f1301a1;

    public static int GrisMarron300 = 0x7f1301a2;

    public static int GrisMarron500 = 0x7f1301a3;

    public static int GrisMarron700 = 0x7f1301a4;

    public static int Indigo100 = 0x7f1301a5;

    public static int Indigo300 = 0x7f1301a6;

    public static int Indigo500 = 0x7f1301a7;

    public static int Indigo700 = 0x7f1301a8;

    public static int IndigoAmarillo100 = 0x7f1301a9;

    public static int IndigoAmarillo300 = 0x7f1301aa;

    public static int IndigoAmarillo500 = 0x7f1301ab;

    public static int IndigoAmarillo700 = 0x7f1301ac;

    public static int IndigoVerdeClaroNaranjaOscuro100 = 0x7f1301ad;

    public static int IndigoVerdeClaroNaranjaOscuro300 = 0x7f1301ae;

    public static int IndigoVerdeClaroNaranjaOscuro500 = 0x7f1301af;

    public static int IndigoVerdeClaroNaranjaOscuro700 = 0x7f1301b0;

    public static int Lima100 = 0x7f1301b1;

    public static int Lima300 = 0x7f1301b2;

    public static int Lima500 = 0x7f1301b3;

    public static int Lima700 = 0x7f1301b4;

    public static int LimaMorado100 = 0x7f1301b5;

    public static int LimaMorado300 = 0x7f1301b6;

    public static int LimaMorado500 = 0x7f1301b7;

    public static int LimaMorado700 = 0x7f1301b8;

    public static int LimaRosaAzulClaro100 = 0x7f1301b9;

    public static int LimaRosaAzulClaro300 = 0x7f1301ba;

    public static int LimaRosaAzulClaro500 = 0x7f1301bb;

    public static int LimaRosaAzulClaro700 = 0x7f1301bc;

    public static int Marron100 = 0x7f1301bd;

    public static int Marron300 = 0x7f1301be;

    public static int Marron500 = 0x7f1301bf;

    public static int Marron700 = 0x7f1301c0;

    public static int MarronGrisAzul100 = 0x7f1301c1;

    public static int MarronGrisAzul300 = 0x7f1301c2;

    public static int MarronGrisAzul500 = 0x7f1301c3;

    public static int MarronGrisAzul700 = 0x7f1301c4;

    public static int MarronGrisGrisAzul100 = 0x7f1301c5;

    public static int MarronGrisGrisAzul300 = 0x7f1301c6;

    public static int MarronGrisGrisAzul500 = 0x7f1301c7;

    public static int MarronGrisGrisAzul700 = 0x7f1301c8;

    public static int MiBtnAceptar = 0x7f1301dd;

    public static int MiBtnAnuncio = 0x7f1301de;

    public static int MiBtnCancelar = 0x7f1301df;

    public static int MiBtnNivel = 0x7f1301e0;

    public static int MiCheckBox = 0x7f1301e1;

    public static int MiDialog = 0x7f1301e2;

    public static int MiHorario = 0x7f1301e3;

    public static int MiPiePagina = 0x7f1301e4;

    public static int MiSpinner = 0x7f1301e5;

    public static int MiTema = 0x7f1301e6;

    public static int MiTema_AppBarLayout = 0x7f1301e7;

    public static int MiTema_BotonTelefono = 0x7f1301e8;

    public static int MiTema_FloatingActionButton = 0x7f1301e9;

    public static int MiTema_NoActionBar = 0x7f1301ea;

    public static int MiTema_TabLayout = 0x7f1301eb;

    public static int MiTema_TabLayoutJuego = 0x7f1301ec;

    public static int MiTema_TabLayoutSub = 0x7f1301ed;

    public static int MiTema_TextInputLayout = 0x7f1301ee;

    public static int MiTema_Toolbar = 0x7f1301ef;

    public static int Morado100 = 0x7f1301f0;

    public static int Morado300 = 0x7f1301f1;

    public static int Morado500 = 0x7f1301f2;

    public static int Morado700 = 0x7f1301f3;

    public static int MoradoLima100 = 0x7f1301f4;

    public static int MoradoLima300 = 0x7f1301f5;

    public static int MoradoLima500 = 0x7f1301f6;

    public static int MoradoLima700 = 0x7f1301f7;

    public static int MoradoVerdeNaranja100 = 0x7f1301f8;

    public static int MoradoVerdeNaranja300 = 0x7f1301f9;

    public static int MoradoVerdeNaranja500 = 0x7f1301fa;

    public static int MoradoVerdeNaranja700 = 0x7f1301fb;

    public static int Naranja100 = 0x7f1301fc;

    public static int Naranja300 = 0x7f1301fd;

    public static int Naranja500 = 0x7f1301fe;

    public static int Naranja700 = 0x7f1301ff;

    public static int NaranjaAzulClaro100 = 0x7f130200;

    public static int NaranjaAzulClaro300 = 0x7f130201;

    public static int NaranjaAzulClaro500 = 0x7f130202;

    public static int NaranjaAzulClaro700 = 0x7f130203;

    public static int NaranjaIndigoVerde100 = 0x7f130204;

    public static int NaranjaIndigoVerde300 = 0x7f130205;

    public static int NaranjaIndigoVerde500 = 0x7f130206;

    public static int NaranjaIndigoVerde700 = 0x7f130207;

    public static int NaranjaOscuro100 = 0x7f130208;

    public static int NaranjaOscuro300 = 0x7f130209;

    public static int NaranjaOscuro500 = 0x7f13020a;

    public static int NaranjaOscuro700 = 0x7f13020b;

    public static int NaranjaOscuroAzulVerdeClaro100 = 0x7f13020c;

    public static int NaranjaOscuroAzulVerdeClaro300 = 0x7f13020d;

    public static int NaranjaOscuroAzulVerdeClaro500 = 0x7f13020e;

    public static int NaranjaOscuroAzulVerdeClaro700 = 0x7f13020f;

    public static int NaranjaOscuroCian100 = 0x7f130210;

    public static int NaranjaOscuroCian300 = 0x7f130211;

    public static int NaranjaOscuroCian500 = 0x7f130212;

    public static int NaranjaOscuroCian700 = 0x7f130213;

    public static int NegativeButtonStyle = 0x7f130214;

    public static int Negro100 = 0x7f130215;

    public static int Negro300 = 0x7f130216;

    public static int Negro500 = 0x7f130217;

    public static int Negro700 = 0x7f130218;

    public static int NegroAmarillo700 = 0x7f130219;

    public static int NegroAmarilloIndigo700 = 0x7f13021a;

    public static int NegroAzul700 = 0x7f13021b;

    public static int NegroAzulClaro700 = 0x7f13021c;

    public static int NegroAzulClaroNaranja700 = 0x7f13021d;

    public static int NegroAzulDorado700 = 0x7f13021e;

    public static int NegroCian700 = 0x7f13021f;

    public static int NegroCianNaranjaOscuro700 = 0x7f130220;

    public static int NegroDorado700 = 0x7f130221;

    public static int NegroDoradoAzul700 = 0x7f130222;

    public static int NegroGris700 = 0x7f130223;

    public static int NegroGrisAzul700 = 0x7f130224;

    public static int NegroGrisAzulGris700 = 0x7f130225;

    public static int NegroGrisMarron700 = 0x7f130226;

    public static int NegroIndigo700 = 0x7f130227;

    public static int NegroIndigoAmarillo700 = 0x7f130228;

    public static int NegroLima700 = 0x7f130229;

    public static int NegroLimaMorado700 = 0x7f13022a;

    public static int NegroMarron700 = 0x7f13022b;

    public static int NegroMarronGrisAzul700 = 0x7f13022c;

    public static int NegroMorado700 = 0x7f13022d;

    public static int NegroMoradoLima700 = 0x7f13022e;

    public static int NegroNaranja700 = 0x7f13022f;

    public static int NegroNaranjaAzulClaro700 = 0x7f130230;

    public static int NegroNaranjaOscuro700 = 0x7f130231;

    public static int NegroNaranjaOscuroCian700 = 0x7f130232;

    public static int NegroPurpura700 = 0x7f130233;

    public static int NegroPurpuraVerdeClaro700 = 0x7f130234;

    public static int NegroRojo100 = 0x7f130235;

    public static int NegroRojo300 = 0x7f130236;

    public static int NegroRojo500 = 0x7f130237;

    public static int NegroRojo700 = 0x7f130238;

    public static int NegroRojoTurquesa700 = 0x7f130239;

    public static int NegroRosado700 = 0x7f13023a;

    public static int NegroRosadoVerde700 = 0x7f13023b;

    public static int NegroTurquesa700 = 0x7f13023c;

    public static int NegroTurquesaRojo700 = 0x7f13023d;

    public static int NegroVerde700 = 0x7f13023e;

    public static int NegroVerdeAmarillo100 = 0x7f13023f;

    public static int NegroVerdeAmarillo300 = 0x7f130240;

    public static int NegroVerdeAmarillo500 = 0x7f130241;

    public static int NegroVerdeAmarillo700 = 0x7f130242;

    public static int NegroVerdeClaro700 = 0x7f130243;

    public static int NegroVerdeClaroPurpura700 = 0x7f130244;

    public static int NegroVerdeRosado700 = 0x7f130245;

    public static int NeutralButtonStyle = 0x7f130246;

    public static int PositiveButtonStyle = 0x7f130255;

    public static int Purpura100 = 0x7f130256;

    public static int Purpura300 = 0x7f130257;

    public static int Purpura500 = 0x7f130258;

    public static int Purpura700 = 0x7f130259;

    public static int PurpuraTurquesaDorado100 = 0x7f13025a;

    public static int PurpuraTurquesaDorado300 = 0x7f13025b;

    public static int PurpuraTurquesaDorado500 = 0x7f13025c;

    public static int PurpuraTurquesaDorado700 = 0x7f13025d;

    public static int PurpuraVerdeClaro100 = 0x7f13025e;

    public static int PurpuraVerdeClaro300 = 0x7f13025f;

    public static int PurpuraVerdeClaro500 = 0x7f130260;

    public static int PurpuraVerdeClaro700 = 0x7f130261;

    public static int Rojo100 = 0x7f130262;

    public static int Rojo300 = 0x7f130263;

    public static int Rojo500 = 0x7f130264;

    public static int Rojo700 = 0x7f130265;

    public static int RojoAzulClaroLima100 = 0x7f130266;

    public static int RojoAzulClaroLima300 = 0x7f130267;

    public static int RojoAzulClaroLima500 = 0x7f130268;

    public static int RojoAzulClaroLima700 = 0x7f130269;

    public static int RojoTurquesa100 = 0x7f13026a;

    public static int RojoTurquesa300 = 0x7f13026b;

    public static int RojoTurquesa500 = 0x7f13026c;

    public static int RojoTurquesa700 = 0x7f13026d;

    public static int Rosado100 = 0x7f13026e;

    public static int Rosado300 = 0x7f13026f;

    public static int Rosado500 = 0x7f130270;

    public static int Rosado700 = 0x7f130271;

    public static int RosadoCianAmarillo100 = 0x7f130272;

    public static int RosadoCianAmarillo300 = 0x7f130273;

    public static int RosadoCianAmarillo500 = 0x7f130274;

    public static int RosadoCianAmarillo700 = 0x7f130275;

    public static int RosadoVerde100 = 0x7f130276;

    public static int RosadoVerde300 = 0x7f130277;

    public static int RosadoVerde500 = 0x7f130278;

    public static int RosadoVerde700 = 0x7f130279;

    public static int Serenateado = 0x7f13028b;

    public static int Turquesa100 = 0x7f130423;

    public static int Turquesa300 = 0x7f130424;

    public static int Turquesa500 = 0x7f130425;

    public static int Turquesa700 = 0x7f130426;

    public static int TurquesaNaranjaMorado100 = 0x7f130427;

    public static int TurquesaNaranjaMorado300 = 0x7f130428;

    public static int TurquesaNaranjaMorado500 = 0x7f130429;

    public static int TurquesaNaranjaMorado700 = 0x7f13042a;

    public static int TurquesaRojo100 = 0x7f13042b;

    public static int TurquesaRojo300 = 0x7f13042c;

    public static int TurquesaRojo500 = 0x7f13042d;

    public static int TurquesaRojo700 = 0x7f13042e;

    public static int Verde100 = 0x7f13042f;

    public static int Verde300 = 0x7f130430;

    public static int Verde500 = 0x7f130431;

    public static int Verde700 = 0x7f130432;

    public static int VerdeClaro100 = 0x7f130433;

    public static int VerdeClaro300 = 0x7f130434;

    public static int VerdeClaro500 = 0x7f130435;

    public static int VerdeClaro700 = 0x7f130436;

    public static int VerdeClaroPurpura100 = 0x7f130437;

    public static int VerdeClaroPurpura300 = 0x7f130438;

    public static int VerdeClaroPurpura500 = 0x7f130439;

    public static int VerdeClaroPurpura700 = 0x7f13043a;

    public static int VerdeClaroRojoAzul100 = 0x7f13043b;

    public static int VerdeClaroRojoAzul300 = 0x7f13043c;

    public static int VerdeClaroRojoAzul500 = 0x7f13043d;

    public static int VerdeClaroRojoAzul700 = 0x7f13043e;

    public static int VerdeNaranjaOscuroIndigo100 = 0x7f13043f;

    public static int VerdeNaranjaOscuroIndigo300 = 0x7f130440;

    public static int VerdeNaranjaOscuroIndigo500 = 0x7f130441;

    public static int VerdeNaranjaOscuroIndigo700 = 0x7f130442;

    public static int VerdeRosado100 = 0x7f130443;

    public static int VerdeRosado300 = 0x7f130444;

    public static int VerdeRosado500 = 0x7f130445;

    public static int VerdeRosado700 = 0x7f130446;

    private style() {}
  }

  public static final class xml {
    public static int backup_descriptor = 0x7f150000;

    public static int backup_rules = 0x7f150001;

    public static int data_extraction_rules = 0x7f150002;

    public static int paths = 0x7f150005;

    public static int seguridad_internet = 0x7f150006;

    private xml() {}
  }
}
