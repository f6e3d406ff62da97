/*
 * Converts numeric codes into Android drawable resource ids using switch tables, and returns a
 * fixed default drawable when no case matches. The class keeps no state apart from the shared
 * instance, so every lookup depends only on its arguments. There are four lookups: menu and
 * decoration images (which also accept the code as a string), game types, obstacles chosen by
 * index and modality, and order status images chosen from a status value plus three flags. Callers
 * can reach them through getInstance or through a directly constructed object.
 */
package top.selvizo.data.source.recurso;

import top.selvizo.activity.R;

public class ImagenRecurso {

    /**
     * Holds the shared object; only getInstance assigns it, on the first call that finds it null.
     */
    private static ImagenRecurso instancia;

    /**
     * The constructor is public, so objects created with new bypass the shared field; because
     * there is no other state, they return the same results.
     */
    public ImagenRecurso() {

    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static ImagenRecurso getInstance() {
        if (instancia == null) {
            instancia = new ImagenRecurso();
        }
        return instancia;
    }

    /**
     * Null and empty input both become "0", which maps to the default i_sin_imagen. Any other
     * string is parsed as a decimal int, so "1002" gives fondo_002. A string with spaces or
     * non-digit characters, such as " 12", makes Integer.parseInt throw NumberFormatException,
     * which is not caught here.
     */
    public int iResImagen(String pstrCodigoMenu) {
        if (pstrCodigoMenu == null || pstrCodigoMenu.isEmpty()) {
            pstrCodigoMenu = "0";
        }
        return iResImagen(Integer.parseInt(pstrCodigoMenu));
    }

    public int iResImagen(int piCodigoMenu) {
        // This default covers code 0 and every code without a case, for example 15, 1004 or 10000.
        int iResImagen = R.drawable.i_sin_imagen;

        // Most codes are grouped by thousands (1000s fondo, 2000s marco, 3000s decoración, and so
        // on), and the low digits pick the variant. Codes that fall in gaps between groups return
        // the default.
        switch (piCodigoMenu) {
            // Code 0 breaks without assigning anything, so it gives the same result as an
            // unmatched code.
            case 0:
                //MENÚ SIN OPCIONES
                break;
            // These five codes fall through to the single assignment below, so 10 through 14 all
            // return i_contenido_pruebas.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                //SUBMENÚ: CONTENIDOS
                iResImagen = R.drawable.i_contenido_pruebas;
                break;
            case 1000:
                //Fondo láminas
                iResImagen = R.drawable.fondo_000;
                break;
            case 1001:
                //Fondo láminas
                iResImagen = R.drawable.fondo_001;
                break;
            case 1002:
                //Fondo
                iResImagen = R.drawable.fondo_002;
                break;
            case 1003:
                //Fondo
                iResImagen = R.drawable.fondo_003;
                break;
            case 2000:
                //Marco
                iResImagen = R.drawable.marco_000;
                break;
            case 2001:
                //Marco
                iResImagen = R.drawable.marco_001;
                break;
            case 2002:
                //Marco
                iResImagen = R.drawable.marco_002;
                break;
            case 2003:
                //Marco
                iResImagen = R.drawable.marco_003;
                break;
            case 3000:
                //Decoración
                iResImagen = R.drawable.decoracion_000;
                break;
            case 3001:
                //Decoración
                iResImagen = R.drawable.decoracion_001;
                break;
            case 3002:
                //Decoración
                iResImagen = R.drawable.decoracion_002;
                break;
            case 3003:
                //Decoración
                iResImagen = R.drawable.decoracion_003;
                break;
            case 4000:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_00;
                break;
            case 4001:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_01;
                break;
            case 4002:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_02;
                break;
            case 4003:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_03;
                break;
            case 4004:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_04;
                break;
            case 4005:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_05;
                break;
            case 4006:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_06;
                break;
            case 4007:
                //Fondos de inicio
                iResImagen = R.drawable.f_inicio_07;
                break;
            case 5000:
                //Fondos de encabezado
                iResImagen = R.drawable.f_encabezado_00;
                break;
            case 5001:
                //Fondos de encabezado
                iResImagen = R.drawable.f_encabezado_01;
                break;
            case 5002:
                //Fondos de encabezado
                iResImagen = R.drawable.f_encabezado_02;
                break;
            case 5003:
                //Fondos de encabezado
                iResImagen = R.drawable.f_encabezado_03;
                break;
            case 6000:
                //Fondos de pie de página
                iResImagen = R.drawable.f_pie_00;
                break;
            case 6001:
                //Fondos de pie de página
                iResImagen = R.drawable.f_pie_01;
                break;
            case 6002:
                //Fondos de pie de página
                iResImagen = R.drawable.f_pie_02;
                break;
            case 6003:
                //Fondos de pie de página
                iResImagen = R.drawable.f_pie_03;
                break;
            // In this group the drawable suffix is 100 plus the code's last digit, so 7003 gives
            // f_carta_cerrada_103. In the other groups the suffix matches the last digits
            // directly.
            case 7000:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_100;
                break;
            case 7001:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_101;
                break;
            case 7002:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_102;
                break;
            case 7003:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_103;
                break;
            case 7004:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_104;
                break;
            case 7005:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_105;
                break;
            case 7006:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_106;
                break;
            case 7007:
                //Fondo para carta cerrada
                iResImagen = R.drawable.f_carta_cerrada_107;
                break;
            case 8000:
                //Personajes
                iResImagen = R.drawable.i_app_personaje_00;
                break;
            case 8001:
                //Personajes
                iResImagen = R.drawable.i_app_personaje_01;
                break;
            case 8002:
                //Personajes
                iResImagen = R.drawable.i_app_personaje_02;
                break;
            case 8003:
                //Personajes
                iResImagen = R.drawable.i_app_personaje_03;
                break;
            case 9000:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_00;
                break;
            case 9001:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_01;
                break;
            case 9002:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_02;
                break;
            case 9003:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_03;
                break;
            case 9004:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_04;
                break;
            case 9005:
                //MiCuenta
                iResImagen = R.drawable.i_usuario_cuenta_05;
                break;
            // The submenu icons start at 10001. Code 10000 has no case and returns the default.
            case 10001:
                //Submenu
                iResImagen = R.drawable.i_icono_001_contenido;
                break;
            case 10002:
                //Submenu
                iResImagen = R.drawable.i_icono_002_servicio;
                break;
            case 10003:
                //Submenu
                iResImagen = R.drawable.i_icono_003_evento;
                break;
            case 10004:
                //Submenu
                iResImagen = R.drawable.i_icono_004_nosotros;
                break;
            case 10005:
                //Submenu
                iResImagen = R.drawable.i_icono_005_lista;
                break;
            case 10006:
                //Submenu
                iResImagen = R.drawable.i_icono_006_grupo;
                break;
            case 10007:
                //Submenu
                iResImagen = R.drawable.i_icono_007_oferta;
                break;
            case 10008:
                //Submenu
                iResImagen = R.drawable.i_icono_008_otros;
                break;
            case 10009:
                //Submenu
                iResImagen = R.drawable.i_icono_009_configuracion;
                break;
        }
        return iResImagen;
    }

    /**
     * Code -1 selects the locked image, and codes 1 through 16 plus 18 select the image with the
     * matching number. Every other value, including 0 and 17, returns i_app_personaje_01, which is
     * the same drawable that iResImagen returns for 8001.
     */
    public int iResImagenTipoJuego(int piCodigoTipoJuego) {
        int iResImagen = R.drawable.i_app_personaje_01;

        switch (piCodigoTipoJuego) {
            case -1:
                //Blaoqueado
                iResImagen = R.drawable.i_tipo_juego_bloqueado;
                break;
            case 1:
                iResImagen = R.drawable.i_tipo_juego_01;
                break;
            case 2:
                iResImagen = R.drawable.i_tipo_juego_02;
                break;
            case 3:
                iResImagen = R.drawable.i_tipo_juego_03;
                break;
            case 4:
                iResImagen = R.drawable.i_tipo_juego_04;
                break;
            case 5:
                iResImagen = R.drawable.i_tipo_juego_05;
                break;
            case 6:
                iResImagen = R.drawable.i_tipo_juego_06;
                break;
            case 7:
                iResImagen = R.drawable.i_tipo_juego_07;
                break;
            case 8:
                iResImagen = R.drawable.i_tipo_juego_08;
                break;
            case 9:
                iResImagen = R.drawable.i_tipo_juego_09;
                break;
            case 10:
                iResImagen = R.drawable.i_tipo_juego_10;
                break;
            case 11:
                iResImagen = R.drawable.i_tipo_juego_11;
                break;
            case 12:
                iResImagen = R.drawable.i_tipo_juego_12;
                break;
            case 13:
                iResImagen = R.drawable.i_tipo_juego_13;
                break;
            case 14:
                iResImagen = R.drawable.i_tipo_juego_14;
                break;
            case 15:
                iResImagen = R.drawable.i_tipo_juego_15;
                break;
            case 16:
                iResImagen = R.drawable.i_tipo_juego_16;
                break;
            // There is no case for 17, so a game type of 17 returns the default set above.
            case 18:
                iResImagen = R.drawable.i_tipo_juego_18;
                break;
        }
        return iResImagen;
    }

    /**
     * The result is chosen in two steps. The first switch picks the facil variant for indexes 1 to
     * 8, 0 for index 0, and obstaculo_facil_09 for any other index. For modalities 2 to 5, the
     * second switch replaces that choice with the normal variant for indexes 0 to 8. Examples:
     * index 3 with modality 1 gives facil_03, index 3 with modality 4 gives normal_03, and index
     * 12 with modality 4 keeps facil_09.
     */
    public int mIdResImagenObstaculo(int piIndexImagen, int piCodigoModalidad) {
        int iIdDrawableObstaculo = R.drawable.obstaculo_facil_09;
        // Every branch of the second switch assigns this value, which Java requires before the
        // return.
        int iDrawableId;

        switch (piIndexImagen) {
            case 0:
                // Index 0 produces 0 instead of a drawable id, and it does so in every modality.
                iIdDrawableObstaculo = 0;
                break;
            case 1:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_01;
                break;
            case 2:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_02;
                break;
            case 3:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_03;
                break;
            case 4:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_04;
                break;
            case 5:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_05;
                break;
            case 6:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_06;
                break;
            case 7:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_07;
                break;
            case 8:
                iIdDrawableObstaculo = R.drawable.obstaculo_facil_08;
                break;
        }
        // Modalities outside 2 to 5 skip the inner switch and return the value chosen by the first
        // step.
        switch (piCodigoModalidad) {
            case 2:
            case 3:
            case 4:
            case 5:
                switch (piIndexImagen) {
                    case 0:
                        iDrawableId = 0;
                        break;
                    case 1:
                        iDrawableId = R.drawable.obstaculo_normal_01;
                        break;
                    case 2:
                        iDrawableId = R.drawable.obstaculo_normal_02;
                        break;
                    case 3:
                        iDrawableId = R.drawable.obstaculo_normal_03;
                        break;
                    case 4:
                        iDrawableId = R.drawable.obstaculo_normal_04;
                        break;
                    case 5:
                        iDrawableId = R.drawable.obstaculo_normal_05;
                        break;
                    case 6:
                        iDrawableId = R.drawable.obstaculo_normal_06;
                        break;
                    case 7:
                        iDrawableId = R.drawable.obstaculo_normal_07;
                        break;
                    case 8:
                        iDrawableId = R.drawable.obstaculo_normal_08;
                        break;
                    // For indexes outside 0 to 8 the inner switch has no normal variant, so it
                    // keeps the first step's result, facil_09.
                    default:
                        iDrawableId = iIdDrawableObstaculo;
                        break;
                }
                break;
            default:
                // This is the path for every modality other than 2 to 5, including 0, 1 and
                // negative values.
                iDrawableId = iIdDrawableObstaculo;
        }

        return iDrawableId;
    }

    /**
     * The three flags are ints compared against 1 and 0, and they are read only when the status is
     * 1. Status 0 gives visto, 2 gives entregado, 3 gives cancelado, and any other status returns
     * pedido_pendiente.
     */
    public int iResEstatusPedido(int pbPedidoRevisado, int pbPedidoDespachado, int pbPedidoConfirmado, int piEstatusPedido) {
        // This default is returned for any status other than 0 to 3, for example -1 or 4.
        int iResImagen = R.drawable.pedido_pendiente;

        switch (piEstatusPedido) {
            case 0:
                iResImagen = R.drawable.pedido_visto;
                break;
            case 1:
                // Status 1 starts as en_proceso and keeps that value for any flag combination the
                // checks below do not list, such as (0,0,0), (1,1,1) or a flag equal to 2.
                iResImagen = R.drawable.pedido_en_proceso;
                // The flags are read in the order revisado, despachado, confirmado, so (1,0,0)
                // gives surtido.
                if (pbPedidoRevisado == 1 && pbPedidoDespachado == 0 && pbPedidoConfirmado == 0) {
                    iResImagen = R.drawable.pedido_surtido;
                } else if (pbPedidoRevisado == 1 && pbPedidoDespachado == 1 && pbPedidoConfirmado == 0) {
                    iResImagen = R.drawable.pedido_entregado;
                } else if (pbPedidoRevisado == 1 && pbPedidoDespachado == 0 && pbPedidoConfirmado == 1) {
                    iResImagen = R.drawable.pedido_surtido;
                } else if (pbPedidoRevisado == 0 && pbPedidoDespachado == 0 && pbPedidoConfirmado == 1) {
                    iResImagen = R.drawable.pedido_incompleto;
                }
                break;
            case 2:
                iResImagen = R.drawable.pedido_entregado;
                break;
            case 3:
                iResImagen = R.drawable.pedido_cancelado;
                break;
        }
        return iResImagen;
    }

}
